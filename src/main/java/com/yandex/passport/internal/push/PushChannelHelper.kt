/*
 * Reports which notification channels are blocked, using a compat notification manager created
 * once per helper.
 */
package com.yandex.passport.internal.push

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat

class PushChannelHelper(
    context: Context,
) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    fun getDisabledChannelIds(): List<String> {
        val channels = notificationManager.notificationChannels
        // Only channels at IMPORTANCE_NONE, meaning blocked by the user, are kept; an empty list
        // means none are blocked.
        return channels.filter { it.importance == NotificationManager.IMPORTANCE_NONE }
            .map { it.id }

    }
}
