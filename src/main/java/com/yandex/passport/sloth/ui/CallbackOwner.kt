/*
 * Drives one sloth screen's switch between the web view and a native panel that holds progress, an
 * icon, a message and one button. setState swaps the visible views for the progress and web-view
 * states, reports each change to the reporter as a from/to pair, and then records the new state.
 * The two show methods draw error layouts directly, and updateButton decides what the single
 * button shows and does. The field state is shared by all of them.
 */
package com.yandex.passport.sloth.ui

import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.yandex.passport.sloth.MapTrackSpec
import com.yandex.passport.sloth.ui.string.SlothStringProvider
import util.setOnClick

internal class CallbackOwner(
    val ui: SlothContentView,
    val stringRepository: SlothStringProvider,
    val reporter: InteractorRequestHandler,
) {
    /**
     * Starts in the web-view state, so a first setState(Third) is dropped by the equality check
     * and neither changes views nor reports.
     */
    var state: InteractorProvider = ProgressProvider.Third
    var webViewShown = false
    var uiScope: kotlin.jvm.internal.n_2? = null

    fun setState(state: InteractorProvider) {
        if (state == this.state) return
        // Once webViewShown is true, any request to go back to the web-view state is ignored and
        // the current screen stays up.
        if (webViewShown && state == ProgressProvider.Third) return
        when (state) {
            ProgressProvider.Second -> {
                    ui.webView.isGone = true
                    ui.presenter.root.isGone = false
                    ui.presenter.progressView.isGone = false
                    ui.presenter.icon.isGone = true
                    ui.presenter.message.isGone = true
                    updateButton(InvokeCallbackProvider.First, false)
            }

            ProgressProvider.Third -> {
                    ui.webView.isVisible = true
                    ui.presenter.root.isGone = true
                    updateButton(InvokeCallbackProvider.First, false)
            }

            // This state changes no views here; showConnectionError draws its layout itself after
            // this call.
            ProgressProvider.First -> Unit
        }
        // The report runs before the assignment, so this.state is still the old value: moving from
        // Third to Second reports from "WebView" to "Progress".
        reporter.report(MapTrackSpec(mapOf("from" to stateName(this.state), "to" to stateName(state))))
        this.state = state
    }

    fun showConnectionError() {
        // If the state is already First, setState returns early, yet the views below are still
        // redrawn on every call.
        setState(ProgressProvider.First)
            ui.webView.isGone = true
            ui.presenter.root.isGone = false
            ui.presenter.progressView.isGone = false
            ui.presenter.icon.isGone = true
            ui.presenter.message.isVisible = true
            ui.presenter.message.text = stringRepository.getErrorText(3)
            updateButton(InvokeCallbackProvider.First, true)
    }

    fun showErrorWithAction(action: () -> Unit, withCancel: Boolean) {
            // The state field is left unchanged here, so later setState calls compare against
            // whatever state came before this error.
            ui.webView.isGone = true
            ui.presenter.root.isGone = false
            ui.presenter.progressView.isGone = true
            ui.presenter.icon.isGone = false
            ui.presenter.message.isVisible = true
            ui.presenter.icon.setImageResource(2131231723)
            ui.presenter.message.text = stringRepository.getErrorText(1)
            updateButton(FunctionWrapper(action), false)
    }

    /**
     * The type of action picks one of three button layouts; an action matching no branch leaves
     * the button as it was.
     */
    fun updateButton(action: InteractorProvider, withCancel: Boolean) {
        val button = ui.presenter.retryButton
        when (action) {
            InvokeCallbackProvider.Second -> {
                button.isGone = true
                button.text = ""
                button.setOnClickListener(null)
            }

            InvokeCallbackProvider.First -> {
                // The cancel button shows only when withCancel is true: the progress and web-view
                // states pass false, and the connection error passes true.
                button.isVisible = withCancel
                button.setText(android.R.string.cancel)
                button.setOnClick(InvokeCallbackCoroutine(this, null))
            }

            is FunctionWrapper -> {
                button.isGone = false
                button.text = stringRepository.getErrorText(4)
                button.setOnClick(RetryLambda(action, null))
            }
        }
    }

    companion object {
        @JvmStatic
        fun stateName(state: InteractorProvider): String = when (state) {
            ProgressProvider.First -> "ConnectionError"
            ProgressProvider.Second -> "Progress"
            ProgressProvider.Third -> "WebView"
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
