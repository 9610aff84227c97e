/*
 * Tracks mute state and a saved volume for a YandexPlayer, and forwards volume change events to
 * registered PlayerListeners on the player thread. A single inner listener observes both the
 * YandexPlayer and its Player, and detaches itself when the player is released.
 */
package com.yandex.cloud.video.player.impl.domain.provider.mute

import com.yandex.cloud.video.player.api.domain.listener.PlayerListener
import com.yandex.cloud.video.player.impl.domain.runner.PlayerThreadRunner
import com.google.android.exoplayer2.Player
import ru.yandex.video.player.PlayerObserver
import ru.yandex.video.player.YandexPlayer
import ru.yandex.video.player.impl.utils.ObserverDispatcher

internal class VolumeStateProviderImpl(
    private val internalYandexPlayer: YandexPlayer<Player>,
    private val playerThreadRunner: PlayerThreadRunner,
) : VolumeStateProvider {

    private val exoPlayer: Player = internalYandexPlayer.hidedPlayer
    private val playerListeners: ObserverDispatcher<PlayerListener> = ObserverDispatcher()
    private val innerPlayerListener = VolumeListener()

    @Volatile
    private var isMuted: Boolean = false

    /**
     * Volume saved by setMuted(true) and restored on unmute; null means nothing is saved, so
     * unmute restores 1.
     */
    @Volatile
    private var lastVolume: Float? = null

    private companion object {
        const val DISABLED_VOLUME = 0f
        const val ENABLED_VOLUME = 1f
    }

    init {
        internalYandexPlayer.addObserver(innerPlayerListener)
        playerThreadRunner.postOnPlayerThread {
            exoPlayer.addListener(
                innerPlayerListener,
            )
        }
    }

    override fun addPlayerListener(listener: PlayerListener) {
        playerListeners.add(listener)
    }

    override fun getVolume(): Float {
        return internalYandexPlayer.volume
    }

    override fun isMuted(): Boolean {
        // Reports muted when the volume is zero, even without setMuted, and also while a posted
        // mute has not yet run.
        return internalYandexPlayer.volume == DISABLED_VOLUME || this.isMuted
    }

    override fun removePlayerListener(listener: PlayerListener) {
        playerListeners.remove(listener)
    }

    override fun setMuted(muted: Boolean) {
        if (muted) {
            // Saves the volume only on the first mute, so muting twice does not overwrite the
            // saved level with 0; the read waits for the player thread's result.
            if (!isMuted) {
                lastVolume = playerThreadRunner.runOnPlayerThread {
                    internalYandexPlayer.getVolume()
                }
            }
            isMuted = true
            playerThreadRunner.postOnPlayerThread {
                internalYandexPlayer.setVolume(DISABLED_VOLUME)
            }
        } else {
            // Reads and clears the saved level before posting. For example, muting at 0.6 and then
            // unmuting restores 0.6.
            val currentLastVolume = lastVolume
            lastVolume = null
            isMuted = false

            playerThreadRunner.postOnPlayerThread {
                internalYandexPlayer.setVolume(
                    currentLastVolume ?: ENABLED_VOLUME,
                )
            }
        }
    }

    override fun setVolume(volume: Float) {
        // Setting the volume directly discards any saved level, so a later unmute restores 1;
        // setting 0 counts as muting.
        if (volume == DISABLED_VOLUME) {
            isMuted = true
            lastVolume = null
        } else {
            isMuted = false
            lastVolume = null
        }
        internalYandexPlayer.volume = volume
    }

    private inner class VolumeListener : Player.Listener, PlayerObserver<Player> {

        override fun onVolumeChanged(volume: Float) {
            // The mute flag is set before the volume change is posted, so listeners receive the
            // updated flag.
            notifyObservers { it.onVolumeChanged(volume, isMuted) }
        }

        override fun onPlayerReleased() {
            release()
        }
    }

    private fun release() {
        internalYandexPlayer.removeObserver(innerPlayerListener)
        playerThreadRunner.postOnPlayerThread {
            exoPlayer.removeListener(innerPlayerListener)
        }
        playerListeners.clear()
    }

    // Takes a snapshot of the listeners under lock, then notifies them on the player thread.
    private fun notifyObservers(block: (PlayerListener) -> Unit) {
        playerThreadRunner.postOnPlayerThread {
            val listeners = synchronized(playerListeners.observers) {
                playerListeners.observers.toList()
            }
            listeners.forEach { listener ->
                block(listener)
            }
        }
    }
}
