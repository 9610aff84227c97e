package app.debugmenu

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/** The experiments page's top switch: turns the debug menu's flag over. */
class ExperimentsToggle(private val viewModel: ExperimentsViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch { viewModel.experimentsRepository.toggleDeveloperMenu() }
    }
}
