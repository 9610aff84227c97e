package ru.yandex.team.app.clean.features.widgets.calendar.ui

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.calendarwidget.handler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalendarWidgetRefreshAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        // The forced refresh is launched on a new main-thread scope, so onAction returns before the
        // load and the redraw complete.
        CoroutineScope(Dispatchers.Main).launch {
            handler(context, glanceId).run()
        }
    }
}
