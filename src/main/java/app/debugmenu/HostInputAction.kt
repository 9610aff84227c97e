package app.debugmenu

import androidx.lifecycle.viewModelScope
import app.services.visibility.ServiceModel
import kotlinx.coroutines.launch

/** A custom-hosts input row's change: the typed host is saved for the row's service. */
class HostInputAction(private val viewModel: CustomHostsViewModel, private val service: ServiceModel) : (String) -> Unit {
    override fun invoke(host: String) {
        viewModel.viewModelScope.launch { CustomHostSave(viewModel, service, host).run() }
    }
}
