/*
 * Defines the media buttons the player exposes and turns each into the form a media session, a
 * notification or picture-in-picture needs. Every form carries the same namespaced action string,
 * and notification and picture-in-picture buttons send it to CloudPlayerService in an intent. The
 * toMediaAction extensions map that string back to an entry.
 */
package com.yandex.cloud.video.player.mediasession.impl.model

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.graphics.drawable.Icon
import android.support.v4.media.session.PlaybackStateCompat
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import com.yandex.cloud.video.player.mediasession.R
import com.yandex.cloud.video.player.mediasession.impl.service.CloudPlayerService

internal enum class MediaAction(
    action: String,
    @DrawableRes
    private val icon: Int,
    @StringRes
    private val title: Int
) {
    PLAY(
        action = "PLAY",
        icon = R.drawable.cloud_player_play_ic,
        title = R.string.cloud_video_player_action_title_play
    ),
    PAUSE(
        action = "PAUSE",
        icon = R.drawable.cloud_player_pause_ic,
        title = R.string.cloud_video_player_action_title_pause
    ),
    REWIND(
        action = "REWIND",
        icon = R.drawable.cloud_player_rewind_ic,
        title = R.string.cloud_video_player_action_title_rewind
    ),
    FAST_FORWARD(
        action = "FAST_FORWARD",
        icon = R.drawable.cloud_player_fast_forward_ic,
        title = R.string.cloud_video_player_action_title_fast_forward
    ),
    SKIP_TO_NEXT(
        action = "SKIP_TO_NEXT",
        icon = R.drawable.cloud_player_skip_to_next_ic,
        title = R.string.cloud_video_player_action_title_skip_to_next
    ),
    SKIP_TO_PREVIOUS(
        action = "SKIP_TO_PREVIOUS",
        icon = R.drawable.cloud_player_skip_to_previous_ic,
        title = R.string.cloud_video_player_action_title_skip_to_previous
    );

    /**
     * Full action string, the package prefix followed by the short name, such as "PLAY"; it
     * identifies the action both in intents and as the custom media-session action id.
     */
    val action = "com.yandex.cloud.video.player.mediasession.action.$action"
    /**
     * Gives each entry its own request code, 1 for PLAY up to 6 for SKIP_TO_PREVIOUS; reordering
     * the entries changes these codes.
     */
    private val notificationRequestCode = ordinal + 1

    private fun toPendingIntent(
        context: Context
    ): PendingIntent {
        val intent = CloudPlayerService.intent(context)
            .apply { action = this@MediaAction.action }
        return PendingIntent.getService(
            context,
            notificationRequestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
    }

    fun toMediaSessionAction(
        context: Context
    ): PlaybackStateCompat.CustomAction =
        PlaybackStateCompat.CustomAction.Builder(
            action,
            context.getString(title),
            icon
        ).build()

    fun toNotificationAction(
        context: Context
    ): NotificationCompat.Action =
        NotificationCompat.Action(
            icon,
            context.resources.getString(title),
            toPendingIntent(
                context = context
            )
        )

    /**
     * The title string doubles as the content description.
     */
    fun toRemoteAction(context: Context): RemoteAction =
        RemoteAction(
            Icon.createWithResource(context, icon),
            context.resources.getString(title),
            context.resources.getString(title),
            toPendingIntent(context)
        )
}
