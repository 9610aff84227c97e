package app.calendarwidget

/**
 * Marker type with no members.
 */
interface CalendarWidgetEntryPoint
