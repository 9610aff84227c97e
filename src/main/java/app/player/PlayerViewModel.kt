package app.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.fetch.IxbedorRepository
import app.fetch.IxbedorResponse
import app.launch.Player
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * The stream page's view model (app/launch/Player.kt), made by its assisted factory for the page's
 * destination: it looks the link's stream up once ([IxbedorRepository.loadStream] with the
 * destination's template or stream id); [stream] is null until the answer comes.
 */
class PlayerViewModel internal constructor(player: Player, repository: IxbedorRepository) : ViewModel() {

    private val response = MutableStateFlow<IxbedorResponse?>(null)
    val stream: StateFlow<IxbedorResponse?> get() = response

    init {
        viewModelScope.launch {
            response.value = repository.loadStream(player.ixbedorStreamTemplate, player.ixbedorStream)
        }
    }

    /** The assisted factory that the view-model table hands the page's creation callback. */
    interface Factory {
        fun create(player: Player): PlayerViewModel
    }
}
