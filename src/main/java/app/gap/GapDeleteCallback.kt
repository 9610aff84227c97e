package app.gap

import androidx.lifecycle.viewModelScope
import app.debugmenu.CustomHostsToggle
import app.debugmenu.CustomHostsViewModel
import kotlinx.coroutines.launch

/** A switch/button callback bound to a view model and a flag; kind 1: the custom-hosts layout-manager switch. */
class GapDeleteCallback(private val viewModel: Any, private val flag: Boolean, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> (viewModel as CustomHostsViewModel).let { vm -> vm.viewModelScope.launch { CustomHostsToggle(vm, flag).run() } }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
