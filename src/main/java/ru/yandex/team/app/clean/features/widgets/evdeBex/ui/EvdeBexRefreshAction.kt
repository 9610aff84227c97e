/*
 * Widget click handler that fetches new widget data with the flag false, whereas the worker passes
 * true.
 */
package ru.yandex.team.app.clean.features.widgets.evdeBex.ui

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import widget.evdeBexRepository

class EvdeBexRefreshAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        // The call is awaited inside onAction, and its result is discarded.
        evdeBexRepository(context).fetchWidgetData(false)
    }
}
