package app.ktor.client

import androidx.compose.runtime.MutableState
import app.callbacks2.CallbackDispatcher
import player.CloudPlayerViewModel as FullscreenCallback
import com.yandex.cloud.video.player.api.domain.CloudVideoPlayer
import com.yandex.cloud.video.player.ui.CloudVideoPlayerSkinView

/**
 * Case 1 of the merged EditGapRequestBlock, kept apart: it binds the player skin, whose classes are
 * not in the build yet, while the other cases build the absence and profile-settings requests.
 */
class SkinStateBlock(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?
) : (Any?) -> Any? {

    override fun invoke(obj: Any?): Any? {
        return run {
            // Applies the listener, the player and the fullscreen flag from the current state
            // values each time this runs.
            val ui = obj as CloudVideoPlayerSkinView
            ui.setFullscreenButtonClickListener(CallbackDispatcher(9, captured1 as FullscreenCallback))
            (captured2 as MutableState<CloudVideoPlayer?>)
            ui.setPlayer(captured2.value)
            (captured3 as MutableState<Boolean>)
            ui.setFullScreen(captured3.value)
            Unit
        }
    }
}
