/*
 * Edit screen content: a new-gap flag, a title, the current ViewState, and create, save and delete
 * callbacks.
 */
package app.norvalio

import app.state.ViewState
import kotlin.Function0 as a_2

data class EditGapContentVO(
    val isNewGap: Boolean,
    val title: GapFormTitle,
    val state: ViewState,
    val onCreate: a_2<Unit>,
    val onSave: a_2<Unit>,
    val onDelete: a_2<Unit>
) {

}
