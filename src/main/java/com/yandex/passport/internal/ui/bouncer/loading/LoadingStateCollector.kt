package com.yandex.passport.internal.ui.bouncer.loading

import android.view.View
import com.yandex.passport.internal.ui.bouncer.model.WaitConnectionState
import effects.ViewEffects
import kotlinx.coroutines.flow.Flow

/**
 * Collects the wait-connection flow into the presenter: each value fades the error text back in and,
 * unless the state hides the close button, the back button too (with its cancel click).
 */
internal class LoadingStateCollector(
    private val flow: Flow<*>,
    private val binder: LoadingPresenter,
    private val state: WaitConnectionState,
) {
    suspend operator fun invoke() = flow.collect {
        val ui = binder.getUi()
        // Only views already visible are faded back in from zero alpha; hidden views are left alone.
        val errorText = ui.errorText
        if (errorText.visibility == View.VISIBLE) {
            ViewEffects.fadeIn(errorText)
        }
        val backButton = ui.backButton
        // The back button gets its listener and fade only when the state keeps the close button.
        if (!state.hideCLoseButton) {
            backButton.setOnClickListener { LoadingErrorLambda(binder, null).invoke(null) }
            if (backButton.visibility == View.VISIBLE) {
                ViewEffects.fadeIn(backButton)
            }
        }
    }
}
