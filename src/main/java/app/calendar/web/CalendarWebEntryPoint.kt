package app.calendar.web

/** The entry point of CalendarWebView's injection: the screen component implements it. */
interface CalendarWebEntryPoint
