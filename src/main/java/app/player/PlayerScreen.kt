package app.player

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.yandex.cloud.video.player.ui.CloudVideoPlayerSkinView

/**
 * The stream page's content: the cloud player's skin over the whole page, bound to the view model's
 * player (the skin's factory is app/setup/SetupLambda's case 28, the binding EditGapRequestBlock's
 * case 1, app/ktor/client/SkinStateBlock).
 */
@Composable
fun PlayerScreen(viewModel: PlayerViewModel) {
    val player by viewModel.player.collectAsState()
    AndroidView(
        factory = { context -> CloudVideoPlayerSkinView(context).apply { keepScreenOn = true } },
        modifier = Modifier.fillMaxSize(),
        update = { it.setPlayer(player) },
    )
}
