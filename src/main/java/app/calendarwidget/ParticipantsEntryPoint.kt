package app.calendarwidget

import javax.inject.Provider

/**
 * Entry point of the app's root component for the calendar widget's participants: after a load the
 * updater hands the logins it shows to the handler.
 */
interface ParticipantsEntryPoint {
    val loginsHandlerProvider: Provider<LoginsHandler>
}
