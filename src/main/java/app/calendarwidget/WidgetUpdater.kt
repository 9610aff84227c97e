/*
 * Loads today's schedule and moves widgets through their states: loading, no permission, success
 * or error. updateWidgetsFor writes a state into the Glance preferences of one widget or all of
 * them, then redraws. refreshWidget chooses which state to write and, on success, records the day
 * in CalendarWidgetProvider.lastUpdateKey and hands the shown participants' logins to a handler.
 */
package app.calendarwidget

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import androidx.datastore.preferences.core.MutablePreferences
import androidx.glance.GlanceId as g_2
import androidx.glance.appwidget.GlanceAppWidgetManager as g0_2
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll
import calendar.dto.CalendarWidgetState
import calendar.dto.CalendarNoPermissions as ExactAlarmsDenied
import calendar.dto.CalendarError as LoadFailed
import calendar.dto.Success
import calendar.dto.CalendarLoading as WidgetStateUpdate
import dagger.hilt.EntryPoints
import java.time.Clock
import kotlinx.datetime.toKotlinInstant
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

class WidgetUpdater {
    suspend fun updateWidgetsFor(
        context: Context,
        state: CalendarWidgetState,
        glanceId: g_2?
    ) {
        val glanceIds = g0_2(context).getGlanceIds(CalendarWidgetProvider::class.java)
        for (id in glanceIds) {
            // A null id targets every placed widget; otherwise only the matching widget is
            // written.
            if (glanceId == null || id == glanceId) {
                @Suppress("UNCHECKED_CAST")
                updateAppWidgetState(context, id, StoreStateAction(state, null) as suspend (MutablePreferences) -> Unit)
            }
        }
        // Redraws all widgets even when only one id was written.
        CalendarWidgetProvider().updateAll(context)
    }

    suspend fun refreshWidget(
        context: Context,
        glanceId: g_2?,
        isForced: Boolean
    ) {
        val now = Clock.systemUTC().instant().toKotlinInstant()
        // The local date in the system zone, in LocalDate.toString form; it is the load key and
        // the value stored in lastUpdateKey.
        val todayFormatted = now.toLocalDateTime(TimeZone.currentSystemDefault()).date.toString()
        val appContext = context.applicationContext
        val taskStore = EntryPoints.get(appContext, CalendarWidgetEntryPoint::class.java).scheduleRepositoryProvider.get()
        // A forced refresh shows the loading state first, before any check can return.
        if (isForced) updateWidgetsFor(context, WidgetStateUpdate, glanceId)
        if (Build.VERSION.SDK_INT >= 34) {
            val alarmManager = context.getSystemService("alarm") as AlarmManager
            // From API 34 on, exact alarms need permission; without it the widgets show the
            // no-permission state and nothing is loaded.
            if (!alarmManager.canScheduleExactAlarms()) {
                updateWidgetsFor(context, ExactAlarmsDenied, glanceId)
                return
            }
        }
        val result = taskStore.loadSchedule(todayFormatted)
        if (result.isSuccess) {
            val schedule = result.getOrThrow()
            CalendarWidgetProvider.lastUpdateKey = todayFormatted
            CalendarWidgetProvider.scheduler.updateWidgetsFor(context, Success(schedule), glanceId)
            val appContextForAnalytics = context.applicationContext
            val analytics = EntryPoints.get(appContextForAnalytics, ParticipantsEntryPoint::class.java).loginsHandlerProvider.get()
            val shownLogins = mutableListOf<String>()
            val events = schedule.allEvents.events
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                // At most three participants of each event
                shownLogins.addAll(event.participants.take(3).map { it.login })
            }
            // Passed as a set, so a participant who appears in several events counts once.
            analytics.handle(shownLogins.toSet())
        }
        val resultObj = result
        // On an unforced call that fails on a day already loaded, this is false and the widgets
        // keep their last state; if the last success was on an earlier day, or the call is forced,
        // the error state is shown.
        val shouldSchedule = CalendarWidgetProvider.lastUpdateKey != todayFormatted || isForced
        val isFailedResult = shouldSchedule && resultObj.exceptionOrNull() != null
        if (isFailedResult) {
            CalendarWidgetProvider.scheduler.updateWidgetsFor(context, LoadFailed, glanceId)
        }
    }

    companion object {
        @JvmStatic
        suspend fun scheduleWidgetWork(sdkInt: Int, context: Context) {
            // sdkInt is ignored; all widgets are refreshed without the loading state.
            CalendarWidgetProvider.scheduler.refreshWidget(context, null, false)
        }
    }
}
