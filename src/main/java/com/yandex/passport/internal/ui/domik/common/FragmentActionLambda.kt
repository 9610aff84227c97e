/*
 * A no-argument callback that acts on a BaseDomikFragment by id. Id 0 reports a screen event and
 * starts the view model's auth use case on the IO dispatcher, sending the resulting track, error
 * and progress back through FragmentEventLambda instances 0, 1 and 2. Any other id calls
 * nextButton. Both branches return null.
 */
package com.yandex.passport.internal.ui.domik.common

import androidx.lifecycle.viewModelScope
import callbacks.ViewModelCallback
import com.yandex.passport.internal.ui.domik.smsauth.AuthBySmsViewModel
import com.yandex.passport.internal.usecase.AuthTrackParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentActionLambda(
    private val fragment: BaseDomikFragment,
    private val id: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                fragment.statefulReporter.reportScreenEvent(8, 9)
                // Throws ClassCastException if the fragment's view model is not a DomikViewModel.
                val viewModel = fragment.viewModel as DomikViewModel
                // The track is read before the launch, so the coroutine works on the track as it
                // was when invoked.
                val track = fragment.currentTrack
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModel.authUseCase.execute(
                        AuthTrackParams(
                            track,
                            viewModel is AuthBySmsViewModel,
                            ViewModelCallback(14, viewModel),
                            FragmentEventLambda(viewModel, 0),
                            FragmentEventLambda(viewModel, 1),
                            FragmentEventLambda(viewModel, 2)
                        )
                    )
                }
                return null
            }
            else -> {
                fragment.nextButton()
                return null
            }
        }
    }
}
