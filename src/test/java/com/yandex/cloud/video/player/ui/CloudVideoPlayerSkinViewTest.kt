/*
 * Builds CloudVideoPlayerSkinView with a Material theme and checks its wiring. The inner player
 * view and time bar are found by id, setPlayer passes the player to the inner view, the sound
 * button flips the player's mute, and setPlayer(null) detaches the player again.
 */
package com.yandex.cloud.video.player.ui

import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.yandex.cloud.video.player.api.domain.factory.CloudVideoPlayerFactory
import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig
import com.yandex.cloud.video.player.getInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CloudVideoPlayerSkinViewTest {

    @Test
    fun skinBindsTheFactorysPlayerToItsViewAndButtons() {
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        val player = CloudVideoPlayerFactory.getInstance().createPlayer(app, PlayerInitConfig(usePlayerInitThread = false))
        val skin = CloudVideoPlayerSkinView(ContextThemeWrapper(app, android.R.style.Theme_Material))
        val playerView = skin.findViewById<CloudVideoPlayerView>(R.id.cloud_video_player_skin_player_view_id)
        assertNotNull(playerView)
        assertNotNull(skin.findViewById<CloudVideoPlayerTimeBarImpl>(R.id.cloud_video_player_skin_time_bar_id))

        skin.setPlayer(player)
        // Idling after setPlayer lets any posted binding finish before the inner view is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(player, playerView.player)
        // The mute state before the click is saved, so the check holds whatever the default is.
        val muted = player.isMuted
        skin.findViewById<View>(R.id.cloud_video_player_controls_sound_button).performClick()
        assertEquals(!muted, player.isMuted)

        // Clearing must take effect at once, since no idle comes before the check.
        skin.setPlayer(null)
        assertNull(playerView.player)
        player.destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
