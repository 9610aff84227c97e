/*
 * Registers the notification channel under CHANNEL_ID at high importance, with bubbles disabled
 * where supported and Do Not Disturb bypass requested.
 */
package com.yandex.cloud.video.player.mediasession.impl.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build

/**
 * Helper for creating notification manager's channel
 */
internal object NotificationUtil {
    const val CHANNEL_ID = "com.yandex.cloud.video.player.mediasession.video_player_notification"
    private const val CHANNEL_NAME = "Background Video Player"

    fun createChannel(context: Context) {
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH,
        )

        // setAllowBubbles exists only from API 29 (Q), so older devices skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            channel.setAllowBubbles(false)
        }

        channel.setBypassDnd(true)
        // All settings are applied before registration, because re-registering an existing channel
        // ID updates only a few of its fields.
        notificationManager.createNotificationChannel(channel)
    }
}
