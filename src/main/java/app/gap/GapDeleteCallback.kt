package app.gap

import androidx.lifecycle.viewModelScope
import app.debugmenu.CustomHostsToggle
import app.debugmenu.CustomHostsViewModel
import app.ui2.StoreLifecycleTask
import kotlinx.coroutines.launch

/**
 * A switch/button callback bound to a view model and a flag; kind 0: the try-again action of a
 * failed absence delete (the flag: the whole series), kind 1: the custom-hosts layout-manager switch.
 */
class GapDeleteCallback(private val viewModel: Any, private val flag: Boolean, private val kind: Int) : () -> Unit, StoreLifecycleTask.Action {
    override fun invoke() {
        when (kind) {
            0 -> (viewModel as GapEditViewModel).let { vm -> vm.viewModelScope.launch { GapDeleteCoroutine(vm, flag, true) } }
            1 -> (viewModel as CustomHostsViewModel).let { vm -> vm.viewModelScope.launch { CustomHostsToggle(vm, flag).run() } }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
