/*
 * Pairs a built notification with whether it was marked ongoing.
 */
package com.yandex.cloud.video.player.mediasession.impl.model.notification

import android.app.Notification

internal class NotificationState(
    val notification: Notification,
    val isOngoing: Boolean
)
