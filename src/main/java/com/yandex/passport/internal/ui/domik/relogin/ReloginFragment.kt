/*
 * Shows the relogin screen and starts the SMS relogin flow at most once per view model. The
 * fragment inflates the layout chosen by the design provider, tints the progress bar, then
 * launches startRelogin on the IO dispatcher. A weak set shared across the process records view
 * models that have already started, so recreating the view for the same view model does not send a
 * second request. Errors reaching handleAction are passed to the view model's showError along with
 * the current track.
 */
package com.yandex.passport.internal.ui.domik.relogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.lifecycle.viewModelScope
import com.yandex.passport.R
import com.yandex.passport.internal.di.component.PassportProcessGlobalComponent
import com.yandex.passport.internal.ui.base.BaseViewModel
import com.yandex.passport.internal.ui.domik.AuthTrack
import com.yandex.passport.internal.ui.domik.base.BaseDomikFragment
import com.yandex.passport.internal.ui.DomikError
import com.yandex.passport.legacy.ThemeUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.WeakHashMap

open class ReloginFragment :
    BaseDomikFragment<ReloginViewModel, AuthTrack>() {

    override fun onCreateView(
        inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(domikComponent.domikDesignProvider.reloginLayout, parent, false)
    }

    /**
     * Tints the progress bar, then starts the relogin SMS request off the main thread the first
     * time a view exists for the current view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val progressBar = view.findViewById<ProgressBar>(R.id.progress)
        ThemeUtils.tintProgressBar(
            requireContext(), progressBar, R.color.passport_progress_bar
        )

        // Copied into locals so the coroutine captures the view model and track rather than the
        // fragment.
        val viewModel = presenter
        val authTrack = track
        // The flag is read but the relogin flow does not use it.
        arguments!!.getBoolean("is_account_changing_allowed", false)
        // add returns false when this view model is already in the set, which skips the launch on
        // later views.
        if (startedViewModels.add(viewModel)) {
            viewModel.viewModelScope.launch(Dispatchers.IO) { startRelogin(viewModel, authTrack) }
        }
    }

    private companion object {
        /**
         * Weak keys let a cleared view model drop out of the set without explicit removal.
         */
        val startedViewModels: MutableSet<ReloginViewModel> =
            Collections.newSetFromMap(WeakHashMap<ReloginViewModel, Boolean>())
    }

    override fun createPresenter(component: PassportProcessGlobalComponent): BaseViewModel {
        return domikComponent.newReloginViewModel()
    }

    override fun handleAction(error: DomikError) {
        presenter.showError(track, error)
    }

    override fun getScreen(): Int = 14

    override fun canHandleAction(action: String): Boolean = true
}
