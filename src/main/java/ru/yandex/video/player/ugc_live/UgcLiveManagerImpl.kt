/*
 * Tracks a live stream in two steps. start sets the state from the status in the video data. After
 * that, each viewer-count callback from the xiva manager stores the count, updates the state from
 * the channel's last video data and passes the count to the listeners. stop, and a video that is
 * not live, reset the state to None and the count to null; release also drops every listener.
 * State and count are volatile so other threads read current values, and listeners sit in a
 * copy-on-write set that can be iterated while others add or remove.
 */
package ru.yandex.video.player.ugc_live

import java.util.concurrent.CopyOnWriteArraySet
import ru.yandex.video.ott.data.dto.VhVideoData
import ru.yandex.video.player.impl.tracking.device.DeviceInfoProvider
import ru.yandex.video.player.tracking.StrmEventLogger
import ru.yandex.video.player.ugc_live.xiva.ConnectionCredentials
import ru.yandex.video.player.ugc_live.xiva.XivaManager
import ru.yandex.video.player.ugc_live.xiva.XivaOutputUgcLiveStatus

/**
 * For a user's live stream, subscribes to its notification channel (subscription by content id,
 * session by the video session id, user by uid or else the device id) and keeps its status and
 * viewer count; other videos leave it at None.
 */
class UgcLiveManagerImpl(
    private val xivaManager: XivaManager,
    private val deviceInfoProvider: DeviceInfoProvider,
    private val yandexUid: String,
    private val strmEventLogger: StrmEventLogger = NoOpStrmEventLogger,
) : UgcLiveManager {

    @Volatile
    override var state: UgcLiveState = UgcLiveState.None
        private set

    @Volatile
    override var viewersCount: Long? = null
        private set

    private val listeners = CopyOnWriteArraySet<ViewersCountChangeListener>()

    override fun start(videoData: VhVideoData, vsid: String) {
        // A video that is not live ends any running subscription first, so switching from a live
        // stream to an ordinary video stops the viewer counts.
        if (!videoData.isUgcLive) {
            stop()
            return
        }
        state = statusToState(videoData.ugcLiveStatus)
        // An empty yandexUid makes the device id the user id, and a null device id becomes an
        // empty string.
        val userId = yandexUid.ifEmpty { deviceInfoProvider.deviceId.orEmpty() }
        xivaManager.start(
            ConnectionCredentials(videoData.contentId, vsid, userId),
            { count ->
                viewersCount = count
                // The state changes here only once the channel has brought video data; until then
                // it keeps the value from statusToState. Any channel status other than Finished
                // gives OnAir, so this path never sets Waiting or Cancelled.
                xivaManager.get()?.let {
                    state = if (it.status == XivaOutputUgcLiveStatus.Finished) UgcLiveState.Finished else UgcLiveState.OnAir
                }
                // Listeners are called after the count and state are stored, so a listener that
                // reads viewersCount or state sees the new values.
                listeners.forEach { it.onViewersCountChanged(count) }
            },
            strmEventLogger
        )
    }

    override fun addViewersCountChangeListener(listener: ViewersCountChangeListener) {
        listeners.add(listener)
    }

    override fun removeViewersCountChangeListener(listener: ViewersCountChangeListener) {
        listeners.remove(listener)
    }

    override fun stop() {
        xivaManager.stop()
        // Listeners are kept here, so the same listeners hear the counts of the next live stream
        // that is started.
        state = UgcLiveState.None
        viewersCount = null
    }

    override fun release() {
        stop()
        listeners.clear()
    }

    /**
     * Matching is case-sensitive. Null or any other text, such as "OnAir" or "live", maps to
     * Waiting.
     */
    private fun statusToState(status: String?): UgcLiveState = when (status) {
        "onair" -> UgcLiveState.OnAir
        "finished" -> UgcLiveState.Finished
        "cancelled" -> UgcLiveState.Cancelled
        else -> UgcLiveState.Waiting
    }

    /**
     * This is the default logger, so channel errors go unreported unless a logger is passed in.
     */
    private object NoOpStrmEventLogger : StrmEventLogger {
        override fun logEvent(eventName: String, details: Map<String, Any?>) = Unit
        override fun logError(eventName: String, throwable: Throwable, isFatal: Boolean) = Unit
    }
}
