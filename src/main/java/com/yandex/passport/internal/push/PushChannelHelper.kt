package com.yandex.passport.internal.push

import android.app.NotificationManager
import android.content.Context
import androidx.core.app.NotificationManagerCompat
import hf.l_2

class PushChannelHelper(
    context: Context,
) {
    val notificationManager: NotificationManagerCompat = NotificationManagerCompat.from(context)

    /**
     * Returns ids of channels the user set to importance NONE, meaning blocked.
     */
    fun getDisabledChannelIds(): List<String> {
        val group = l_2.J(notificationManager)
        // No group or no channels yields an empty list.
        val channels = group?.channels ?: return emptyList()
        return channels.filter { it.importance == NotificationManager.IMPORTANCE_NONE }
            .map { it.id }

    }
}
