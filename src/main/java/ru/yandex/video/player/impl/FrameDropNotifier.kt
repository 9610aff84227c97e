/*
 * Stamps a frame-drop error with the observer's resume-playback timestamp, then reports it as an
 * error through the delegate's observer dispatcher.
 */
package ru.yandex.video.player.impl

import ru.yandex.video.player.PlaybackException

internal class FrameDropNotifier(
    private val observer: ExoPlayerDelegate.InnerObserver,
    private val delegate: ExoPlayerDelegate
) :
    (PlaybackException.FrameDropDetected) -> Unit {
    override fun invoke(errorFrameDropDetected: PlaybackException.FrameDropDetected) {
        // Set before dispatch so every onError receiver sees the timestamp.
        errorFrameDropDetected.resumePlaybackTimestamp = observer.resumePlaybackTimestamp

        delegate.observerDispatcher {
            onError(errorFrameDropDetected)
        }
    }
}
