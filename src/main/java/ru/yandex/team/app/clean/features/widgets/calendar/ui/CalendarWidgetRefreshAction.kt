package ru.yandex.team.app.clean.features.widgets.calendar.ui

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import app.calendarwidget.CalendarWidgetProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class CalendarWidgetRefreshAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        // The update is launched on a new main-thread scope, so onAction returns before the redraw
        // completes.
        CoroutineScope(Dispatchers.Main).launch {
            CalendarWidgetProvider().update(context, glanceId)
        }
    }
}
