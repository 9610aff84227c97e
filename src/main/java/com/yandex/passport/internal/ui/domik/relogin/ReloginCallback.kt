/*
 * Routes relogin use-case callbacks back into ReloginViewModel: one class fills several callback
 * roles, chosen by the action code fixed at construction, and each role casts its argument to the
 * type it expects.
 */
package com.yandex.passport.internal.ui.domik.relogin

import androidx.lifecycle.viewModelScope
import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.internal.ui.domik.AuthTrack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class ReloginCallback(
    private val viewModel: ReloginViewModel,
    private val action: Int
) : (Any?) -> Unit {
    // 0 posts the error, 1 toggles progress, anything else restarts relogin for the given track.
    override fun invoke(p: Any?) {
        when (action) {
            0 -> {
                // A payload of any other type throws ClassCastException, so callers must pair each
                // action code with its matching argument type.
                val errorCode = p as DomikError
                viewModel.errors.postValue(errorCode)
            }
            1 -> viewModel.setLoading(p as Boolean)
            else -> {
                val track = p as AuthTrack
                // Relogin restarts on the IO dispatcher inside viewModelScope, so it is cancelled
                // together with the view model.
                viewModel.viewModelScope.launch(Dispatchers.IO) { startRelogin(viewModel, track) }
            }
        }
    }
}
