/*
 * Widget click handler that opens the system screen for granting exact-alarm scheduling. It
 * ignores the widget id and the parameters.
 */
package ru.yandex.team.app.clean.features.widgets.calendar.ui

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback

class CalendarWidgetRequestPermissionsAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        // NEW_TASK is needed to start an Activity from this non-Activity context.
        Intent(Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM)
            .apply { setFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }
            .also(context::startActivity)
    }
}
