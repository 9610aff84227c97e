package app.debugmenu

import kotlinx.coroutines.CoroutineScope
import ui.UiResources

/**
 * Coroutine body for the layout reset confirmation (ClickAction id 22).
 */
class ResetLayoutLambda(private val viewModel: DebugResetViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * The toast comes after reset(), so it appears only if reset() returns normally.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.layoutManagerRepository.reset()
        com.bumptech.glide.c_2.I(viewModel.toastManager, UiResources.debug_reset_toast)
    }
}
