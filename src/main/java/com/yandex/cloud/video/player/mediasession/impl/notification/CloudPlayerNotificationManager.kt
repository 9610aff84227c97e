/*
 * Exposes the latest player notification and its ongoing flag as a state flow.
 */
package com.yandex.cloud.video.player.mediasession.impl.notification

import com.yandex.cloud.video.player.mediasession.impl.model.notification.NotificationState
import kotlinx.coroutines.flow.StateFlow

internal interface CloudPlayerNotificationManager {

    val notificationStateFlow: StateFlow<NotificationState?>
}
