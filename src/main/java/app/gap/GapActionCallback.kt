package app.gap

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The action of a failed create or save message (GapCreateCoroutine, QuariRelCoroutine): code 1
 * saves again and code 3 creates again, each logged as a retry; codes 0 and 2 (the messages
 * that a retry cannot help: no free desks, an end date before the start, a refused booking)
 * bring the form back as it was entered (the message only stood over it).
 */
class GapActionCallback(private val viewModel: GapEditViewModel, private val code: Int) : () -> Unit {
    override fun invoke() {
        when (code) {
            1 -> viewModel.viewModelScope.launch { QuariRelCoroutine(viewModel, true) }
            3 -> viewModel.viewModelScope.launch { GapCreateCoroutine(viewModel, true) }
            else -> viewModel.viewModelScope.launch { GapStateBuilder(viewModel, 0).buildState(viewModel.gapState.value to viewModel.gapResult.value) }
        }
    }
}
