/*
 * Widget click handler that flips the parallel-event setting in this widget's Glance state and
 * then redraws it.
 */
package ru.yandex.team.app.clean.features.widgets.calendar.ui

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.state.updateAppWidgetState
import app.calendarwidget.CalendarWidgetProvider
import app.calendarwidget.ToggleParallelEventJob

class CalendarWidgetToogleParallelEventAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        // ToggleParallelEventJob is built with this action and applied to the widget's mutable
        // preferences. The state has to be written before update, so the redraw reads the new
        // value.
        updateAppWidgetState(context, glanceId) { prefs -> ToggleParallelEventJob(this)(prefs) }
        CalendarWidgetProvider().update(context, glanceId)
    }
}
