/*
 * ViewState variant that wraps the default edit-form content held in data.
 */
package app.norvalio

import app.state.ViewState

data class Default(
    val data: EditGapContentStateDefaultVO
) : ViewState() {
}
