/*
 * Exposes the current picture-in-picture remote actions, or null, as observable state.
 */
package com.yandex.cloud.video.player.mediasession.impl.mediasession

import android.app.RemoteAction
import kotlinx.coroutines.flow.StateFlow

internal interface CloudPictureInPictureActionManager {
    val pipActionsFlow: StateFlow<List<RemoteAction>?>
}
