package app.calendarwidget

import javax.inject.Provider
import schedule.ScheduleLoader

/**
 * Entry point of the app's root component for the calendar widget: its updater is not built by the
 * graph and looks the day's schedule loader up through it (the graph's case 65).
 */
interface CalendarWidgetEntryPoint {
    val scheduleRepositoryProvider: Provider<ScheduleLoader>
}
