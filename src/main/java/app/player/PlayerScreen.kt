package app.player

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.cloud.video.player.api.domain.factory.CloudVideoPlayerFactory
import com.yandex.cloud.video.player.getInstance
import com.yandex.cloud.video.player.api.model.config.PlaybackConfig
import com.yandex.cloud.video.player.api.model.config.PlayerInitConfig
import com.yandex.cloud.video.player.ui.CloudVideoPlayerView
import invite.InviteSuccess

/**
 * The stream page's body: a progress indicator while the stream is looked up, then the stream's
 * ether url handed to the cloud player, which plays it in its view; the player is destroyed when
 * the page goes. A stream with no active call or url shows the black page only.
 */
@Composable
internal fun PlayerScreen(viewModel: PlayerViewModel) {
    val stream by viewModel.stream.collectAsState()
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        when (val found = stream) {
            null -> CircularProgressIndicator(Modifier.align(Alignment.Center))
            is InviteSuccess -> StreamPlayer(found.url)
            else -> Unit
        }
    }
}

@Composable
private fun StreamPlayer(url: String) {
    val context = LocalContext.current
    val player = remember(url) {
        CloudVideoPlayerFactory.getInstance().createPlayer(context, PlayerInitConfig.Builder(false).build()).apply {
            setSource(PlaybackConfig.Builder(url).setAutoPlay(true).build())
        }
    }
    DisposableEffect(player) { onDispose { player.destroy() } }
    AndroidView({ CloudVideoPlayerView(it).also { view -> view.player = player } }, Modifier.fillMaxSize())
}
