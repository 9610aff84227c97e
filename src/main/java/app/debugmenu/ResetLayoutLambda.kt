package app.debugmenu

import kotlinx.coroutines.CoroutineScope
import ui.UiResources

/**
 * Coroutine body for the layout reset confirmation (ClickAction id 22).
 */
class ResetLayoutLambda(private val viewModel: DebugResetViewModel) : suspend (CoroutineScope) -> Unit {

    /**
     * The toast comes after reload(), so it appears only if reload() returns normally.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.layoutManagerRepository.reload()
        viewModel.toastManager.post(UiResources.debug_reset_toast, null)
    }
}
