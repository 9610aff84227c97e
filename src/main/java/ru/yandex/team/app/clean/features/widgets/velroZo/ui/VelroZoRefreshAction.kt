package ru.yandex.team.app.clean.features.widgets.velroZo.ui

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.widget.VelroZoWidget

class VelroZoRefreshAction : ActionCallback {
    override suspend fun onAction(context: Context, glanceId: GlanceId, parameters: ActionParameters) {
        // The refetch runs in a new scope on the main thread, so onAction returns before it
        // completes; it stores the loading state, then the balance or the error, and redraws.
        CoroutineScope(Dispatchers.Main).launch {
            VelroZoWidget.serviceHelper.refreshWidgets(context, glanceId, true)
        }
    }
}
