/*
 * Immutable snapshot of the default edit form: its items, subscription info, and two delete
 * dialogs, each with a shown flag and its own no-argument callbacks.
 */
package app.norvalio

import kotlin.Function0 as a_2

data class EditGapContentStateDefaultVO(
    val fields: List<EditGapItem>,
    val subscriptions: GapSubscriptionsVO,
    val isDeleteSingleGapDialogShown: Boolean,
    val onYesClickedInDeleteSingleGapDialog: a_2<Unit>,
    val onNoClickedInDeleteSingleGapDialog: a_2<Unit>,
    val isDeleteMultipleGapDialogShown: Boolean,
    val onAllClickedInDeleteMultipleGapDialog: a_2<Unit>,
    val onOnlyOneClickedInDeleteMultipleGapDialog: a_2<Unit>,
    val onNoClickedInDeleteMultipleGapDialog: a_2<Unit>
) {

}
