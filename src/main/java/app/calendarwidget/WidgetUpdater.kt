package app.calendarwidget

import android.app.AlarmManager
import android.content.Context
import android.os.Build
import app.gap.model.AppComponent
import q2.g0_2
import q2.g_2
import calendar.dto.CalendarWidgetState
import widgetstate.ExactAlarmsDenied
import widgetstate.LoadFailed
import calendar.dto.Success
import widgetstate.WidgetStateUpdate
import java.time.Clock

class WidgetUpdater {
    suspend fun updateWidgetsFor(
        context: Context,
        state: CalendarWidgetState,
        glanceId: g_2?
    ) {
        val glanceIds = g0_2(context).a(CalendarWidgetProvider::class.java)
        for (id in glanceIds) {
            // A null glanceId applies the state to every placed widget; otherwise only the
            // matching one is touched.
            if (glanceId == null || id == glanceId) {
                Q5.y_2.F(context, id, ApplyStateAction(state, null))
            }
        }
        com.bumptech.glide.c_2.K(CalendarWidgetProvider(), context)
    }

    suspend fun refreshWidget(
        context: Context,
        glanceId: g_2?,
        isForced: Boolean
    ) {
        val now = de.t_2(Clock.systemUTC().instant())
        val todayFormatted = hf.l_2.W(now, de.C_2.a()).b().toString()
        val appContext = context.applicationContext
        val taskStore = (yc.a_2.x(appContext, ScheduleLoader::class.java) as AppComponent).scheduleRepositoryProvider.get()
        // A forced refresh shows the update state before the permission check and the load run.
        if (isForced) updateWidgetsFor(context, WidgetStateUpdate, glanceId)
        // From API 34 exact alarms need permission; without it the widget shows the denial state
        // and nothing is loaded.
        if (Build.VERSION.SDK_INT >= 34) {
            val alarmManager = context.getSystemService("alarm") as AlarmManager
            if (!alarmManager.canScheduleExactAlarms()) {
                updateWidgetsFor(context, ExactAlarmsDenied, glanceId)
                return
            }
        }
        val result = taskStore.loadSchedule(todayFormatted)
        if (result.isSuccess) {
            val schedule = result.getOrThrow()
            // The key is set before the failure check below, so a successful load marks today as
            // done.
            CalendarWidgetProvider.lastUpdateKey = todayFormatted
            CalendarWidgetProvider.scheduler.updateWidgetsFor(context, Success(schedule), glanceId)
            val appContextForAnalytics = context.applicationContext
            val analytics = (yc.a_2.x(appContextForAnalytics, ParticipantsEntryPoint::class.java) as AppComponent).loginsHandlerProvider.get()
            val shownLogins = mutableListOf<String>()
            val events = schedule.content.events
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event = iterator.next()
                // At most three participants of each event
                shownLogins.addAll(ic.n_2.e1(event.participants, 3).map { it.login })
            }
            analytics.handle(ic.n_2.u0(shownLogins))
        }
        val resultObj = result
        // A failure is shown only when today was never loaded successfully or the refresh is
        // forced; otherwise the last good schedule stays visible.
        val shouldSchedule = CalendarWidgetProvider.lastUpdateKey != todayFormatted || isForced
        val isFailedResult = shouldSchedule && resultObj.exceptionOrNull() != null
        if (isFailedResult) {
            CalendarWidgetProvider.scheduler.updateWidgetsFor(context, LoadFailed, glanceId)
        }
    }

    companion object {
        @JvmStatic
        suspend fun scheduleWidgetWork(sdkInt: Int, context: Context) {
            // sdkInt is not used; the permission check reads the SDK level itself.
            CalendarWidgetProvider.scheduler.refreshWidget(context, null, false)
        }
    }
}
