/*
 * Adapts a YandexPlayer and the Player it wraps into timeline values (current time, duration,
 * seekable and buffered ranges, UTC start) and forwards changes in them to registered
 * PlayerListener instances. For LIVE content, player positions are shifted by the current window's
 * start time, which is read on the player thread, so ranges, current time and seeks use absolute
 * timestamps; VOD and EVENT positions pass through unchanged. An inner listener, registered on
 * both player objects, recomputes these values on player callbacks and caches the last reported
 * ones. Notifications are posted to the player thread, and the player's release callback detaches
 * the listener and clears all listeners.
 */
package com.yandex.cloud.video.player.impl.domain.timeline

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.yandex.cloud.video.player.api.domain.listener.PlayerListener
import com.yandex.cloud.video.player.api.model.video.PositionRange
import com.yandex.cloud.video.player.impl.domain.runner.PlayerThreadRunner

import ru.yandex.video.data.VideoType
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.impl.utils.ObserverDispatcher

internal class TimelineManagerImpl(
    private val internalYandexPlayer: YandexPlayer<Player>,
    private val playerThreadRunner: PlayerThreadRunner
) : TimelineManager {

    private val playerListeners: ObserverDispatcher<PlayerListener> =
        ObserverDispatcher()
    /**
     * The wrapped Player; its timeline is read only inside runOnPlayerThread, and adding or
     * removing its listener is posted to the player thread.
     */
    private val exoPlayer: Player = internalYandexPlayer.hidedPlayer
    private val innerPlayerListener = InternalTimelineListener()

    init {
        // Registration is posted, so the Player listener is attached asynchronously, while the
        // YandexPlayer observer below is attached at once during construction.
        playerThreadRunner.postOnPlayerThread {
            exoPlayer.addListener(innerPlayerListener)
        }
        internalYandexPlayer.addObserver(innerPlayerListener)
    }

    override fun addPlayerListener(listener: PlayerListener) {
        playerListeners.add(listener)
    }

    /**
     * Returns null if either position is the unset value or the buffer ends before the playhead.
     * For LIVE, a window start of 1,000,000, a position of 5,000 and a buffered position of 8,000
     * give the range 1,000,000+5,000 to 1,000,000+8,000, that is 1,005,000 to 1,008,000.
     */
    override fun getBufferedRange(): PositionRange? {
        val position = internalYandexPlayer.position
        val bufferedPosition = internalYandexPlayer.bufferedPosition
        if (position == TIME_UNSET_DEPRECATED ||
            bufferedPosition == TIME_UNSET_DEPRECATED ||
            bufferedPosition < position
        ) {
            return null
        }
        return when (internalYandexPlayer.videoType) {
            VideoType.VOD, VideoType.EVENT -> {
                PositionRange(position, bufferedPosition)
            }
            VideoType.LIVE -> {
                val windowsStartTime = getLiveWindowStartTime()
                PositionRange(
                    windowsStartTime + position,
                    windowsStartTime + bufferedPosition
                )
            }
            else -> null
        }
    }

    /**
     * Both unset markers, -1 and C.TIME_UNSET, map to C.TIME_UNSET, so callers only need to check
     * for one value. For LIVE, the window start is added to the position.
     */
    override fun getCurrentTime(): Long {
        val currentTime = internalYandexPlayer.position
        if (currentTime == TIME_UNSET_DEPRECATED || currentTime == C.TIME_UNSET) {
            return C.TIME_UNSET
        }
        return when (internalYandexPlayer.videoType) {
            VideoType.VOD, VideoType.EVENT -> {
                currentTime
            }
            VideoType.LIVE -> {
                currentTime + getLiveWindowStartTime()
            }
            else -> {
                C.TIME_UNSET
            }
        }
    }

    /**
     * VOD and EVENT report the player's content duration, LIVE reports Long.MIN_VALUE, and any
     * other type reports -1.
     */
    override fun getDuration(): Long {
        return when (internalYandexPlayer.videoType) {
            VideoType.VOD, VideoType.EVENT -> {
                internalYandexPlayer.contentDuration
            }
            VideoType.LIVE -> Long.MIN_VALUE
            else -> -1
        }
    }

    /**
     * VOD and EVENT use a range starting at 0, while LIVE uses a range in window timestamps; null
     * means there is no end position or the type is unknown.
     */
    override fun getSeekableRange(): PositionRange? {
        return when (internalYandexPlayer.videoType) {
            VideoType.VOD, VideoType.EVENT -> {
                getAbsoluteSeekableRange()
            }
            VideoType.LIVE -> {
                getTimestampSeekableRange()
            }
            else -> null
        }
    }

    /**
     * LIVE always yields 0. EVENT yields the timeline left edge as is. VOD yields it only when it
     * is non-zero; otherwise, and for any other type, the result is C.TIME_UNSET.
     */
    override fun getUtcStartTime(): Long {
        val videoType = internalYandexPlayer.videoType
        val timelineLeftEdge = internalYandexPlayer.timelineLeftEdge
        val isUtcStartTimeAvailable =
            videoType == VideoType.VOD && timelineLeftEdge != 0L
        return when {
            videoType == VideoType.LIVE -> {
                0
            }
            else -> {
                if (videoType == VideoType.EVENT || isUtcStartTimeAvailable) {
                    timelineLeftEdge
                } else {
                    C.TIME_UNSET
                }
            }
        }
    }

    override fun removePlayerListener(listener: PlayerListener) {
        playerListeners.remove(listener)
    }

    /**
     * Does nothing when there is no seekable range. With a LIVE range of 1,000,000 to 1,060,000, a
     * request for 2,000,000 is clamped to 1,060,000. The window start is then subtracted, so the
     * player seeks to 60,000.
     */
    override fun seek(position: Long) {
        val range = getSeekableRange() ?: return
        val coercedPosition = position.coerceIn(range.startPosition, range.endPosition)
        val seekTo = when (internalYandexPlayer.videoType) {
            VideoType.LIVE -> coercedPosition - getLiveWindowStartTime()
            else -> coercedPosition
        }
        internalYandexPlayer.seekTo(seekTo)
    }

    private fun getAbsoluteSeekableRange(): PositionRange? {
        val endPosition = getEndPosition() ?: return null
        return PositionRange(ABSOLUTE_START_POSITION, endPosition)
    }

    /**
     * VOD ends at the content duration, EVENT and LIVE end at the live edge position, and any
     * other type yields null, which then makes both seekable-range helpers return null.
     */
    private fun getEndPosition(): Long? {
        return when (internalYandexPlayer.videoType) {
            VideoType.VOD -> {
                internalYandexPlayer.contentDuration
            }
            VideoType.EVENT, VideoType.LIVE -> {
                internalYandexPlayer.liveEdgePosition
            }
            else -> null
        }
    }

    /**
     * Blocks on the player thread and returns the start time of the current media item's window;
     * it is the offset used for every LIVE conversion in this class.
     */
    private fun getLiveWindowStartTime(): Long {
        return playerThreadRunner.runOnPlayerThread {
            val window = exoPlayer.currentTimeline
                .getWindow(exoPlayer.currentMediaItemIndex, Timeline.Window(), 0)
            window.windowStartTimeMs
        }
    }

    /**
     * Both ends are shifted by the same window start, so the LIVE range keeps the width of 0 to
     * endPosition.
     */
    private fun getTimestampSeekableRange(): PositionRange? {
        val endPosition = getEndPosition() ?: return null
        val windowsStartTime = getLiveWindowStartTime()
        return PositionRange(windowsStartTime, windowsStartTime + endPosition)
    }

    /**
     * Listener callbacks run later, on the player thread, not on the thread that detected the
     * change.
     */
    private fun notifyObservers(block: (PlayerListener) -> Unit) {
        playerThreadRunner.postOnPlayerThread {
            playerListeners.notify(block)
        }
    }

    /**
     * Removing the Player listener is posted, so it completes after this call returns; clearing
     * the listeners stops any further forwarding.
     */
    private fun release() {
        internalYandexPlayer.removeObserver(innerPlayerListener)
        playerThreadRunner.postOnPlayerThread {
            exoPlayer.removeListener(innerPlayerListener)
        }
        playerListeners.clear()
    }

    inner class InternalTimelineListener : Player.Listener, PlayerObserver<Player> {

        /**
         * Last values sent to listeners; null means nothing has been sent yet.
         */
        private var currentSeekableRange: PositionRange? = null
        private var currentBufferedRange: PositionRange? = null
        private var currentDuration: Long? = null
        private var currentCurrentTime: Long? = null
        private var currentUtcStartTime: Long? = null

        override fun onPlaybackProgress(positionMs: Long) {
            onCurrentTimeChangedInternal()
        }

        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) {
            onCurrentTimeChangedInternal()
        }

        /**
         * The cache starts as null, so the first call always notifies; later calls notify only
         * when the time has actually changed.
         */
        private fun onCurrentTimeChangedInternal() {
            val currentTime = getCurrentTime()
            if (currentTime != currentCurrentTime) {
                currentCurrentTime = currentTime
                notifyObservers { it.onCurrentTimeChanged(currentTime) }
            }
        }

        /**
         * Old and new LIVE positions are both shifted by the same window start, read once, to
         * match the absolute values from getCurrentTime.
         */
        override fun onSeek(newPositionMs: Long, oldPositionMs: Long) {
            if (internalYandexPlayer.videoType == VideoType.LIVE) {
                val startTime = getLiveWindowStartTime()
                notifyObservers {
                    it.onSeek(
                        newPos = newPositionMs + startTime,
                        oldPos = oldPositionMs + startTime
                    )
                }
            } else {
                notifyObservers { it.onSeek(newPos = newPositionMs, oldPos = oldPositionMs) }
            }
        }

        /**
         * A null range is never reported and leaves the cache unchanged, so the next non-null
         * range is compared with the last one that was sent.
         */
        override fun onBufferSizeChanged(bufferSizeMs: Long) {
            val bufferedRange = getBufferedRange()
            if (currentBufferedRange != bufferedRange && bufferedRange != null) {
                currentBufferedRange = bufferedRange
                notifyObservers { it.onBufferedRangeChanged(bufferedRange) }
            }
        }

        /**
         * All three values are recomputed on each timeline change. The seekable range is reported
         * only when it is non-null and differs from the cached one, while duration and UTC start
         * are always reported the first time.
         */
        override fun onTimelineChanged(timeline: Timeline, reason: Int) {
            val seekableRange = getSeekableRange()
            val duration = getDuration()
            val utcStartTime = getUtcStartTime()

            if (seekableRange != currentSeekableRange && seekableRange != null) {
                currentSeekableRange = seekableRange
                notifyObservers { it.onSeekableRangeChanged(seekableRange) }
            }

            if (currentDuration == null || duration != currentDuration) {
                currentDuration = duration
                notifyObservers { it.onDurationChanged(duration) }
            }

            if (currentUtcStartTime == null || utcStartTime != currentUtcStartTime) {
                currentUtcStartTime = utcStartTime
                notifyObservers { it.onUtcStartTimeChanged(utcStartTime) }
            }
        }

        /**
         * Releasing the YandexPlayer detaches this listener and drops every registered
         * PlayerListener.
         */
        override fun onPlayerReleased() {
            release()
        }

        /**
         * These Player callbacks do not affect the timeline values, so they are no-ops.
         */
        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) = Unit

        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) = Unit

        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) = Unit
    }

    private companion object {

        /**
         * Start of the seekable range for VOD and EVENT content.
         */
        const val ABSOLUTE_START_POSITION = 0L

        // Position value the player reports when it is unset
        const val TIME_UNSET_DEPRECATED = -1L
    }

}
