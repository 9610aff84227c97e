package app.launch

import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import app.player.PlayerScreen
import app.player.PlayerViewModel
import androidx.compose.runtime.currentComposer
import app.screen.state.ActivityEffect

// Player screen for a video conference stream; its view model is created through an assisted factory.
data class Player(
    @JvmField
    val ixbedorStreamTemplate: String?,
    @JvmField
    val ixbedorStream: String?
) : Onboarding() {

    @Composable
    override fun Content() {
        ActivityEffect(0, currentComposer)
        // The assisted factory receives this screen object, so the view model gets both stream
        // values.
        val viewModel = hiltViewModel<PlayerViewModel, PlayerViewModel.Factory> { factory ->
            factory.create(this)
        }
        PlayerScreen(viewModel)
    }
}
