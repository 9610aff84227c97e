/*
 * Keeps one media-style system notification in step with the player and its media session. The
 * init block combines the session token flow, with its first value skipped, with a merge of player
 * state, duration and current-time events. Each combined emission rebuilds the notification on one
 * shared builder from the current actions, cover, config and player. The result is then published
 * with its ongoing flag and posted under a fixed id. When the scope's job completes, that
 * notification is cancelled.
 */
package com.yandex.cloud.video.player.mediasession.impl.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.support.v4.media.session.MediaSessionCompat

import androidx.core.app.NotificationCompat
import androidx.media.app.NotificationCompat.MediaStyle

import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.mediasession.api.model.CloudMediaConfig
import com.yandex.cloud.video.player.mediasession.impl.listener.CloudPlayerListenerToFlow
import com.yandex.cloud.video.player.mediasession.impl.mediasession.CloudMediaActionManager
import com.yandex.cloud.video.player.mediasession.impl.mediasession.CloudMediaSessionManager
import com.yandex.cloud.video.player.mediasession.impl.mediasession.CoverImageLoader
import com.yandex.cloud.video.player.mediasession.impl.model.MediaAction
import com.yandex.cloud.video.player.mediasession.impl.model.notification.NotificationState
import com.yandex.cloud.video.player.mediasession.impl.service.CloudPlayerService
import com.yandex.cloud.video.player.mediasession.impl.util.NotificationUtil

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.job

internal class CloudPlayerNotificationManagerImpl(
    private val context: Context,
    coroutineScope: CoroutineScope,
    private val playerFlow: StateFlow<CloudVideoPlayer?>,
    private val mediaConfigFlow: StateFlow<CloudMediaConfig>,
    mediaSessionManager: CloudMediaSessionManager,
    private val mediaActionManager: CloudMediaActionManager,
    private val coverImageLoader: CoverImageLoader,
    cloudPlayerListenerToFlow: CloudPlayerListenerToFlow,
) : CloudPlayerNotificationManager {

    companion object {

        private const val STOP_FOREGROUND_REQUEST_CODE = 170002

        /**
         * Every notify and the final cancel use this id, so each update replaces the single posted
         * notification instead of adding another.
         */
        const val PLAYER_MEDIA_NOTIFICATION_ID = 170001
    }

    private val _notificationStateFlow = MutableStateFlow<NotificationState?>(null)

    override val notificationStateFlow: StateFlow<NotificationState?> =
        _notificationStateFlow.asStateFlow()

    private val notificationManager: NotificationManager = context
        .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    /**
     * Created once and reused on every update, so any field updateNotification does not set again
     * keeps its earlier value.
     */
    private val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(
        context,
        "com.yandex.cloud.video.player.mediasession.video_player_notification"
    )

    private val deleteIntent: PendingIntent = createDeleteIntent()

    init {
        NotificationUtil.createChannel(context = context)

        // drop(1) skips the first token value; combine also waits until both flows have emitted at
        // least once before building anything.
        val mediaSessionParamsFlow = mediaSessionManager.sessionTokenFlow.drop(1)

        // Serves only as a trigger: any of the three events rebuilds the notification, and their
        // values are never read.
        val playerStateFlow = merge(
            cloudPlayerListenerToFlow.playerState,
            cloudPlayerListenerToFlow.duration,
            cloudPlayerListenerToFlow.currentTime,
        )

        combine(
            mediaSessionParamsFlow,
            playerStateFlow
        ) { mediaSessionParams, _ ->
            updateNotification(mediaSessionParams)
        }
            .launchIn(coroutineScope)

        // job throws if the scope's context has no Job; once that job completes, normally or by
        // cancellation, the posted notification is removed.
        coroutineScope.coroutineContext.job.invokeOnCompletion {
            notificationManager.cancel(PLAYER_MEDIA_NOTIFICATION_ID)
        }
    }

    /**
     * Fires CloudPlayerService with STOP_FOREGROUND_ACTION when the user dismisses the
     * notification; the request code keeps this PendingIntent distinct.
     */
    private fun createDeleteIntent(): PendingIntent {
        val intent = CloudPlayerService
            .intent(context)
            .setAction("STOP_FOREGROUND_ACTION")
        return PendingIntent.getService(
            context,
            STOP_FOREGROUND_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Returns indices, in the set's iteration order, for the fixed slots previous/rewind,
     * play/pause, next/fast-forward, taking the first of each pair that is present and dropping
     * empty slots. Example: a set iterating PAUSE, REWIND, SKIP_TO_NEXT gives rewind 1, pause 0,
     * next 2, so [1, 0, 2]; an empty set gives an empty array.
     */
    private fun getActionsPositionsInCompactView(
        availableMediaActions: Set<MediaAction>,
    ): IntArray {
        var playActionIndex: Int? = null
        if (availableMediaActions.contains(MediaAction.PLAY)) {
            playActionIndex = availableMediaActions.indexOf(MediaAction.PLAY)
        } else if (availableMediaActions.contains(MediaAction.PAUSE)) {
            playActionIndex = availableMediaActions.indexOf(MediaAction.PAUSE)
        }

        var skipActionIndex: Int? = null
        if (availableMediaActions.contains(MediaAction.SKIP_TO_NEXT)) {
            skipActionIndex = availableMediaActions.indexOf(MediaAction.SKIP_TO_NEXT)
        } else if (availableMediaActions.contains(MediaAction.FAST_FORWARD)) {
            skipActionIndex = availableMediaActions.indexOf(MediaAction.FAST_FORWARD)
        }

        var rewindOrPrevActionIndex: Int? = null
        if (availableMediaActions.contains(MediaAction.SKIP_TO_PREVIOUS)) {
            rewindOrPrevActionIndex = availableMediaActions.indexOf(MediaAction.SKIP_TO_PREVIOUS)
        } else if (availableMediaActions.contains(MediaAction.REWIND)) {
            rewindOrPrevActionIndex = availableMediaActions.indexOf(MediaAction.REWIND)
        }

        return listOfNotNull(
            rewindOrPrevActionIndex,
            playActionIndex,
            skipActionIndex,
        ).toIntArray()
    }

    /**
     * A null player counts as not ongoing.
     */
    private fun getOngoingState(): Boolean {
        // Only player states 1 and 4 keep the notification ongoing
        return when (playerFlow.value?.playerState) {
            1, 4 -> true
            else -> false
        }
    }

    /**
     * Reads the current values of the action, cover, config and player flows at call time; only
     * the token comes from the combined emission.
     */
    private fun updateNotification(mediaSessionToken: MediaSessionCompat.Token?) {
        val availableMediaActions = mediaActionManager.availableMediaActions.value

        // Null when no action set is available; then no compact-view positions and no buttons are
        // set.
        val compactViewsPoses = availableMediaActions?.let(::getActionsPositionsInCompactView)

        // Declared outside apply so the same value feeds both setOngoing and the published
        // NotificationState.
        val isOngoing: Boolean
        notificationBuilder.apply {
            setDeleteIntent(deleteIntent)
            setStyle(
                // also, not apply: MediaStyle has a member apply() that would take the block.
                MediaStyle().also { style ->
                    compactViewsPoses?.let { style.setShowActionsInCompactView(*it) }
                    style.setMediaSession(mediaSessionToken)
                }
            )
            setLargeIcon(coverImageLoader.coverBitmap.value)
            setSmallIcon(mediaConfigFlow.value.notificationIconRes)

            // Cleared first because the builder is reused; otherwise each update would append its
            // buttons to earlier ones. Actions whose toNotificationAction returns null are
            // skipped.
            mActions.clear()
            availableMediaActions?.forEach { action ->
                action.toNotificationAction(context)?.run(mActions::add)
            }

            setContentTitle(playerFlow.value?.videoData?.title)

            // Updates fire on every current-time change, so these keep reposts from making sound
            // or vibration.
            setSilent(true)
            setOnlyAlertOnce(true)

            isOngoing = getOngoingState()
            setOngoing(isOngoing)

            // Only set when configured; with no tap action, an intent set by an earlier update
            // stays on the reused builder.
            mediaConfigFlow.value.notificationTapAction?.let(::setContentIntent)
        }

        val notification = notificationBuilder.build()
        // The state flow gets the new notification before it is posted to the system.
        _notificationStateFlow.value = NotificationState(
            notification = notification,
            isOngoing = isOngoing
        )

        notificationManager.notify(
            PLAYER_MEDIA_NOTIFICATION_ID,
            notification
        )
    }
}
