/*
 * Widget click handler that opens a URL passed in the action parameters in whatever app handles
 * ACTION_VIEW.
 */
package ru.yandex.team.app.clean.features.widgets.calendar.ui

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

class CalendarWidgetOpenUrlAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        // If the key is missing, nothing opens. An empty string falls back to the fixed default
        // address.
        val url = parameters[urlKey] ?: return
        // NEW_TASK is required because the context here is not an Activity.
        Intent(Intent.ACTION_VIEW, url.ifEmpty { "https://calendar.company.example" }.toUri())
            .apply { setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .also(context::startActivity)
    }

    companion object {
        val urlKey = ActionParameters.Key<String>("url")
    }
}
