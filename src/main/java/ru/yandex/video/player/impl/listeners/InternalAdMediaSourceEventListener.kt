/*
 * Turns ad load failures reported by the media source into ad-error notifications for the player's
 * observers, ignoring every other load event. Only onLoadError acts: it copies the observer set
 * under the set's own lock, then notifies each observer outside that lock.
 */
package ru.yandex.video.player.impl.listeners

import Jj.DaysLimitException
import U6.LoadEventInfo
import U6.MediaLoadData
import U6.MediaPeriodId
import U6.MediaSourceListener
import ru.yandex.video.player.AdException
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.impl.utils.ObserverDispatcher
import java.io.IOException

/**
 * The dispatcher's observer set is shared with other code, so every read of it here goes through
 * its monitor.
 */
class InternalAdMediaSourceEventListener(
    private val dispatcher: ObserverDispatcher<PlayerDelegate.Observer>
) : MediaSourceListener {

    /**
     * All callbacks other than onLoadError return Unit at once.
     */
    override fun onLoadStarted(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?
    ) = Unit

    override fun onLoadCompleted(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?
    ) = Unit

    override fun onLoadError(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo,
        mediaLoadData: MediaLoadData,
        error: IOException,
        wasCanceled: Boolean
    ) {
        // 6 is the data type of ad loads
        if (mediaLoadData.dataType == 6) {
            // Copying lets observers subscribe or unsubscribe during onAdError without changing
            // the set being iterated, and keeps observer code from running while the lock is held.
            val observers = synchronized(dispatcher.observers) {
                dispatcher.observers.toHashSet()
            }
            for (observer in observers) {
                // A throwing observer is only logged, so the remaining observers are still
                // notified.
                runCatching {
                    observer.onAdError(AdException.AdUnknown(error))
                }.exceptionOrNull()?.let {
                    DaysLimitException.log.e(it, "notifyObservers")
                }
            }
        }
    }

    override fun onLoadCanceled(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        loadEventInfo: LoadEventInfo?,
        mediaLoadData: MediaLoadData?
    ) = Unit

    override fun onDownstreamFormatChanged(
        windowIndex: Int,
        mediaPeriodId: MediaPeriodId?,
        mediaLoadData: MediaLoadData?
    ) = Unit

    override fun onUpstreamDiscarded(windowIndex: Int, mediaPeriodId: MediaPeriodId?, mediaLoadData: MediaLoadData?) = Unit
}
