/*
 * Drives a player made by CloudVideoPlayerFactory with usePlayerInitThread off, and waits for its
 * listeners by idling the main looper. The first case points it at a loopback port with no server.
 * It checks that play, pause and seek issued before the failure still end in FATAL with a network
 * error and no video tracks, and that destroy leads to DESTROYED. The second case checks that the
 * volume set before muting is back after unmuting, even when mute was set twice.
 */
package com.yandex.cloud.video.player

import testing.idleMainUntil
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.yandex.cloud.video.player.api.domain.factory.CloudVideoPlayerFactory
import com.yandex.cloud.video.player.api.domain.listener.PlayerListener
import com.yandex.cloud.video.player.api.domain.listener.PlayerStateListener
import com.yandex.cloud.video.player.api.domain.track.TrackType
import com.yandex.cloud.video.player.api.model.PlayerState
import com.yandex.cloud.video.player.api.model.config.PlaybackConfig
import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig
import com.yandex.cloud.video.player.api.model.exception.PlaybackException
import java.net.ServerSocket
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudVideoPlayerTest {

    @Test
    fun sourceThatCannotBeLoadedReachesTheListenerAsNetworkErrorAfterPlayAndPause() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val player = CloudVideoPlayerFactory.getInstance().createPlayer(context, PlayerInitConfig(usePlayerInitThread = false))
        val states = mutableListOf<Int>()
        var error: PlaybackException? = null
        // Records every state in order, so the case can check that a PAUSE was seen before the
        // failure.
        player.addPlayerStateChangeListener(false, object : PlayerStateListener {
            override fun onPlayerStateChanged(state: Int) { states += state }
        })
        player.addPlayerListener(object : PlayerListener {
            override fun onPlaybackError(playbackException: PlaybackException) { error = playbackException }
        })
        // A loopback port that nothing listens on: the load fails at once.
        val port = ServerSocket(0).use { it.localPort }

        player.setSource(PlaybackConfig.Builder("http://127.0.0.1:$port/stream.mp4").setAutoPlay(false).build())
        // Play, pause and seek are issued before the load has failed; none of them may hide the
        // error.
        player.play()
        player.pause()
        player.seekTo(1_000)
        val mainLooper = shadowOf(Looper.getMainLooper())
        // Polls every 50 ms for up to 30 s until the listener has seen an error.
        idleMainUntil(30_000, Duration.ofMillis(50)) { error != null }

        assertNotNull(error)
        assertTrue(error is PlaybackException.NetworkMediaException)
        assertEquals(PlayerState.FATAL, player.playerState)
        assertTrue(PlayerState.PAUSE in states)
        assertEquals(emptyList<Any>(), player.getAvailableTracks(TrackType.VIDEO))
        player.destroy()
        // Destroy is completed on the main looper, so it is idled before the state is read.
        mainLooper.idle()
        assertEquals(PlayerState.DESTROYED, player.playerState)
    }

    @Test
    fun mutingTwiceThenUnmutingRestoresTheVolume() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val player = CloudVideoPlayerFactory.getInstance().createPlayer(context, PlayerInitConfig(usePlayerInitThread = false))
        // 0.5 is the level that must come back after unmuting.
        player.volume = 0.5f

        player.isMuted = true
        // A second mute must not replace the remembered 0.5 with the muted level.
        player.isMuted = true
        player.isMuted = false

        // A delta of 0 requires the exact value back.
        assertEquals(0.5f, player.volume, 0f)
        player.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
