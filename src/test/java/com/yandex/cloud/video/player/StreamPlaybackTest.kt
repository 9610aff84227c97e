/*
 * Plays a short generated MP3 from the stub server through a factory player with autoplay off,
 * recording errors, duration, buffered range, seeks and states from its listeners. The case waits
 * until the player has either failed or reported both a positive duration and a positive buffered
 * end. It then checks that the file was requested, that BUFFERING was passed on the way to PAUSE,
 * and that the whole file is buffered. A seek to 500 ms must then come back through onSeek with
 * both the new and the old position.
 */
package com.yandex.cloud.video.player

import testing.idleMainUntil
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.yandex.cloud.video.player.api.domain.factory.CloudVideoPlayerFactory
import com.yandex.cloud.video.player.api.domain.listener.PlayerListener
import com.yandex.cloud.video.player.api.domain.listener.PlayerStateListener
import com.yandex.cloud.video.player.api.model.PlayerState
import com.yandex.cloud.video.player.api.model.video.PositionRange
import com.yandex.cloud.video.player.api.model.config.PlaybackConfig
import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig
import com.yandex.cloud.video.player.api.model.exception.PlaybackException
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class StreamPlaybackTest {

    /** About one second of silent MPEG-1 layer III frames (128 kbit/s, 44.1 kHz, 417 bytes each). */
    private fun silenceMp3(): ByteArray {
        // Only the four header bytes are set; the other 413 bytes of each frame stay zero.
        val frame = ByteArray(417).also { it[0] = 0xFF.toByte(); it[1] = 0xFB.toByte(); it[2] = 0x90.toByte(); it[3] = 0x64 }
        // 38 frames of 417 bytes make 15,846 bytes. Each frame holds 1,152 samples, about 26.1 ms
        // at 44.1 kHz, so 38 frames last about 992 ms, inside the 900 to 1,100 range checked
        // below.
        return ByteArray(frame.size * 38).also { out -> repeat(38) { frame.copyInto(out, it * frame.size) } }
    }

    @Test
    fun streamFromLoopbackServerIsPreparedReportsDurationAndBufferAndSeeks() {
        val server = StubServer.start()
        val body = silenceMp3()
        server.route("/stream/") { exchange ->
            exchange.responseHeaders.set("Content-Type", "audio/mpeg")
            // The exact length is sent before the body, so the player gets one finite file of
            // known size.
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val player = CloudVideoPlayerFactory.getInstance().createPlayer(context, PlayerInitConfig(usePlayerInitThread = false))
        val states = mutableListOf<Int>()
        var error: PlaybackException? = null
        var duration: Long? = null
        var buffered: PositionRange? = null
        var seek: Pair<Long, Long>? = null
        player.addPlayerStateChangeListener(false, object : PlayerStateListener {
            override fun onPlayerStateChanged(state: Int) { states += state }
        })
        player.addPlayerListener(object : PlayerListener {
            override fun onPlaybackError(playbackException: PlaybackException) { error = playbackException }
            override fun onDurationChanged(newDuration: Long) { duration = newDuration }
            override fun onBufferedRangeChanged(bufferedRange: PositionRange) { buffered = bufferedRange }
            override fun onSeek(newPos: Long, oldPos: Long) { seek = newPos to oldPos }
        })

        // The route is registered on /stream/, and the request for silence.mp3 under it must reach
        // that route, as the requests check below confirms.
        player.setSource(PlaybackConfig.Builder(server.url() + "/stream/silence.mp3").setAutoPlay(false).build())
        val mainLooper = shadowOf(Looper.getMainLooper())
        // Stops on either outcome, so a failed load ends the wait early and is then caught by
        // assertNull.
        idleMainUntil(30_000, Duration.ofMillis(100)) { error != null || ((duration ?: 0) > 0 && (buffered?.endPosition ?: 0) > 0) }

        assertNull(error)
        assertTrue(server.requests.any { it == "GET /stream/silence.mp3" })
        // With autoplay off, the prepared player rests in PAUSE.
        assertEquals(PlayerState.PAUSE, player.playerState)
        assertTrue(PlayerState.BUFFERING in states)
        assertTrue(duration!! in 900L..1_100L)
        // The buffered end equals the duration, so the whole file was loaded.
        assertEquals(duration, buffered!!.endPosition)

        player.seekTo(500)
        assertTrue(idleMainUntil(30_000, Duration.ofMillis(100)) { seek != null })
        // onSeek gives the new position first: 500 ms, moved from 0.
        assertEquals(500L to 0L, seek)
        player.destroy()
        mainLooper.idle()
        // The server stops only after the player is destroyed and the looper is idled.
        server.stop()
    }
}
