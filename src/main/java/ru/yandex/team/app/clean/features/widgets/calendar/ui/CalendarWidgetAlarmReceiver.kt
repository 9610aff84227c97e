/*
 * Handles the alarm broadcast by running a calendar widget refresh in a coroutine that outlives
 * onReceive. goAsync keeps the broadcast open until the refresh ends. The refresh gets the
 * application context because the coroutine can outlive this receiver call.
 */
package ru.yandex.team.app.clean.features.widgets.calendar.ui

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.calendarwidget.WidgetRefreshJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlin.coroutines.EmptyCoroutineContext

class CalendarWidgetAlarmReceiver :
    BroadcastReceiver() {

    @OptIn(DelicateCoroutinesApi::class)
    override fun onReceive(
        context: Context,
        intent: Intent,
    ) {
        val refresh: suspend CoroutineScope.() -> Unit = {
            WidgetRefreshJob(context.applicationContext).run()
        }
        // Keep the receiver alive until the refresh has finished.
        val pendingResult = goAsync()
        GlobalScope.launch(EmptyCoroutineContext) {
            try {
                refresh()
            } finally {
                // This sits in finally, so the pending result is released even if the refresh
                // throws. Otherwise the broadcast would stay open until the system drops it.
                pendingResult.finish()
            }
        }
    }
}
