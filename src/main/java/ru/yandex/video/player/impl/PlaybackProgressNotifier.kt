/*
 * Uses a thread snapshot to report progress while playing and to report buffer size only when it
 * differs from the last reported value.
 */
package ru.yandex.video.player.impl

internal class PlaybackProgressNotifier(
    private val data: ExoPlayerDelegate.ExoThreadData,
    private val delegate: ExoPlayerDelegate,
    private val observer: ExoPlayerDelegate.InnerObserver
) : () -> Unit {
    override fun invoke() {
        if (data.isPlaying) {
            // The progress value comes from the delegate's last observed position, not from the
            // snapshot's position.
            delegate.observerDispatcher {
                onPlaybackProgress(
                    delegate.currentWindowStateProvider.lastObservedPosition
                )
            }
        }

        // Stored after dispatch, so a repeated equal value such as 5000 twice reports only once.
        if (observer.lastBufferSize != data.bufferSize) {
            delegate.observerDispatcher {
                onBufferSizeChanged(data.bufferSize)
            }
            observer.lastBufferSize = data.bufferSize
        }
    }
}
