/*
 * Wraps one XivaConnector connection at a time. start first runs stop, then connects with the
 * credentials and attaches a listener. The listener forwards viewer counts, stores each video data
 * with its status and sends errors to the event logger. start and stop are synchronized on the
 * instance, so a connect and a teardown never interleave. lastVideoData is volatile so that get
 * can read it without the lock.
 */
package ru.yandex.video.player.ugc_live.xiva

import ru.yandex.video.ott.data.dto.VhVideoData
import ru.yandex.video.player.tracking.StrmEventLogger
import ru.yandex.video.player.ugc_live.UgcLiveException
import ru.yandex.video.player.ugc_live.ViewersCountChangeListener

/**
 * Keeps one connection to the notification channel of a live stream: passes the viewer count on,
 * keeps the last video data it brought, reports its errors to the tracking.
 */
class XivaManagerImpl(private val xivaConnector: XivaConnector) : XivaManager {

    @Volatile
    private var lastVideoData: XivaVhVideoDataWrap? = null
    private var connection: XivaConnection? = null
    private var listener: XivaListener? = null

    @Synchronized
    override fun start(
        connectionCredentials: ConnectionCredentials,
        viewersCountChangeListener: ViewersCountChangeListener,
        strmEventLogger: StrmEventLogger
    ) {
        // Tearing down the previous connection first means a second start does not leave two
        // listeners forwarding counts.
        stop()
        val newListener = object : XivaListener {
            override fun onViewersCountReceived(viewersCount: Long) =
                viewersCountChangeListener.onViewersCountChanged(viewersCount)

            override fun onReady(videoData: VhVideoData, status: XivaOutputUgcLiveStatus) {
                // Each ready message replaces the stored data, so get returns the newest one until
                // stop clears it.
                lastVideoData = XivaVhVideoDataWrap(videoData, status)
            }

            override fun onError(exception: UgcLiveException.XivaException) =
                strmEventLogger.logError("XivaError", exception)

            // Fatal errors use the same event name as ordinary ones and differ only in the isFatal
            // flag. onCancelled keeps the interface's empty default.
            override fun onFatalError(exception: UgcLiveException.XivaException) =
                strmEventLogger.logError("XivaError", exception, isFatal = true)
        }
        listener = newListener
        connection = xivaConnector.connect(connectionCredentials).also { it.addListener(newListener) }
    }

    @Synchronized
    override fun stop() {
        // The listener is removed before disconnecting, so the old connection no longer has the
        // forwarders registered when disconnect runs.
        listener?.let { connection?.removeListener(it) }
        listener = null
        connection = null
        lastVideoData = null
        // This runs even when nothing was started, so calling stop on an idle manager still asks
        // the connector to disconnect.
        xivaConnector.disconnect()
    }

    override fun get(): XivaVhVideoDataWrap? = lastVideoData
}
