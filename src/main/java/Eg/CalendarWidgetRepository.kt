package Eg

/** The calendar widget's repository (AppComponent2 case 63). */
class CalendarWidgetRepository(val dataSource: CalendarWidgetDataSource)
