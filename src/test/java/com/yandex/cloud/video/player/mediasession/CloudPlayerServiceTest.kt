/*
 * Starts CloudPlayerService as a client would, with the init action and a JSON-encoded
 * PlayerInitConfig in the extra, and checks that the service ends up with a player and a media
 * session token and no failure. The config is encoded with the same createJson() used by the
 * session code, and the service is destroyed at the end.
 */
package com.yandex.cloud.video.player.mediasession

import testing.idleMainUntil
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig
import com.yandex.cloud.video.player.mediasession.impl.service.CloudPlayerService
import com.yandex.cloud.video.player.session.extension.impl.util.createJson
import java.time.Duration
import kotlinx.serialization.encodeToString
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudPlayerServiceTest {

    @Test
    fun initIntentCreatesThePlayerAndItsMediaSession() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // The action and extra key are plain strings that must match what the service reads.
        val intent = CloudPlayerService.intent(context).apply {
            action = "PLAYER_INIT_ACTION"
            putExtra("PLAYER_INIT_CONFIG_EXTRA_KEY", createJson().encodeToString(PlayerInitConfig(usePlayerInitThread = false)))
        }
        // create() and then startCommand() run onCreate and onStartCommand in that order, as the
        // system would.
        val controller = Robolectric.buildService(CloudPlayerService::class.java, intent).create().startCommand(0, 1)
        val service = controller.get()
        // The player and the token are set later, so the case waits for both together.
        assertTrue(idleMainUntil(step = Duration.ofMillis(50)) { service.player.value != null && service.sessionTokenFlow.value != null })

        assertNull(service.failureFlow.value)
        assertNotNull(service.player.value)
        assertNotNull(service.sessionTokenFlow.value)
        controller.destroy()
    }
}
