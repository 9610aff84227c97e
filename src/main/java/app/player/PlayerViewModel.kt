package app.player

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fetch.IxbedorRepository
import app.fetch.IxbedorResponse
import app.launch.Player
import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.api.model.config.PlaybackConfig
import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig
import com.yandex.cloud.video.player.mediasession.api.CloudPlayerBackgroundManager
import com.yandex.cloud.video.player.mediasession.api.getInstance
import com.yandex.cloud.video.player.mediasession.api.model.CloudMediaConfig
import invite.InviteSuccess
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The stream page's view model (app/launch/Player.kt): it looks the page's stream up and plays the
 * ether url that the look-up gives on the player of the background playback service (its media
 * session keeps playback going while the app is in the background); it disconnects from the
 * service when the page closes.
 */
class PlayerViewModel internal constructor(
    private val page: Player,
    private val repository: IxbedorRepository,
    private val context: Context,
) : ViewModel(), CloudPlayerBackgroundManager.CloudBackgroundManagerListener {

    /** The assisted factory that the view-model graph hands the page's creation callback (ComponentProvider case 45). */
    interface Factory {
        fun create(page: Player): PlayerViewModel
    }

    private val backgroundManager = CloudPlayerBackgroundManager.getInstance()

    /** The look-up's outcome; null while it runs. */
    val stream = MutableStateFlow<IxbedorResponse?>(null)

    /** The service's player, once it is ready and plays the stream. */
    val player = MutableStateFlow<CloudVideoPlayer?>(null)

    init {
        viewModelScope.launch {
            val response = repository.loadStream(page.ixbedorStreamTemplate, page.ixbedorStream)
            stream.value = response
            if (response is InviteSuccess) {
                backgroundManager.connect(context, PlayerInitConfig(usePlayerInitThread = false), CloudMediaConfig(), this@PlayerViewModel)
                // The listener hears only a player made after it connects: one that a page before
                // this one made is read from the manager.
                backgroundManager.getPlayer()?.let { onPlayerReady(it, null) }
            }
        }
    }

    override fun onPlayerReady(player: CloudVideoPlayer?, playerInitConfig: PlayerInitConfig?) {
        val url = (stream.value as? InviteSuccess)?.url ?: return
        player?.setSource(PlaybackConfig.Builder(url).setAutoPlay(true).build())
        this.player.value = player
    }

    override fun onCleared() {
        backgroundManager.disconnect(context, this)
    }
}
