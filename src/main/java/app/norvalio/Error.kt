/*
 * ViewState variant carrying a StoreLifecycleTask value, imported under the alias SubmitError.
 */
package app.norvalio

import app.state.ViewState
import app.ui2.StoreLifecycleTask as SubmitError

data class Error(
    val submittingError: SubmitError
) : ViewState() {
}
