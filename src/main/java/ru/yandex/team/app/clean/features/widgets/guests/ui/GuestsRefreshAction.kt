/*
 * Widget click handler that launches the guests refresh on a new main-thread scope, so onAction
 * returns before the work finishes.
 */
package ru.yandex.team.app.clean.features.widgets.guests.ui

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.updateAll
import guests.widget.ElraNexReceiver as ElraNex
import guests.widget.GuestsRefreshCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class GuestsRefreshAction : ActionCallback {
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters,
    ) {
        CoroutineScope(Dispatchers.Main)
            .launch {
                // The action's coroutine fetches the password again (and redraws the widgets).
                GuestsRefreshCoroutine(this@GuestsRefreshAction, context).run()
                // This runs only after run() returns, and it redraws every placed ElraNex widget,
                // not just glanceId.
                ElraNex().updateAll(context)
            }
    }
}
