/*
 * Renders one of three regions of a gap edit screen from a single EditGapContentVO, and an integer
 * kind picks the region: the title icon, the action buttons or the main body. The body follows the
 * current state value. It shows a centered spinner with a label while submitting, an error item on
 * failure, or a scrolling form of typed fields with a footer and two delete confirmation dialogs.
 * Every action is a lambda read from the view object, so this composable keeps only focus and
 * scroll state, and changes appear when new state is passed in.
 */
package app.screen

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.dialog.ConfirmationDialog
import app.dialog.DialogAction
import app.norvalio.CheckboxField
import app.norvalio.Checkbox as CheckboxItem
import app.norvalio.CommentField
import app.norvalio.Comment as CommentItem
import app.norvalio.DateField
import app.norvalio.Date as DateItem
import app.norvalio.Default as DefaultState
import app.norvalio.EditGapContentVO
import app.norvalio.EditItem
import app.norvalio.Error as ErrorState
import app.norvalio.InfoField
import app.norvalio.InfoItem
import app.norvalio.OfficeField
import app.norvalio.Office as OfficeItem
import app.norvalio.Submitting
import app.norvalio.SubmittingType
import app.norvalio.SwitchField
import app.norvalio.Switch as SwitchItem
import app.norvalio.WeekdayField
import app.norvalio.Weekday as WeekdayItem
import app.R
import app.theme.LocalColors
import app.theme.Typography
import app.norvalio.SubscriptionsFooter

/**
 * kind 0 draws the title icon and kind 1 draws the buttons; any other value, for example 2 or -1,
 * falls to the else branch and draws the body.
 */
@Composable
fun EditGapBody(
    kind: Int,
    state: EditGapContentVO,
) {
    when (kind) {
        0 -> {
            // The icon is drawn at 24dp with 8dp of trailing padding, whatever the state value is.
            state.title.icon.Render(
                Modifier.padding(end = 8.dp).size(24.dp),
                ContentScale.Fit
            )
        }
        1 -> {
            // The buttons exist only in DefaultState; while submitting or after an error this
            // branch emits nothing, so no create, save or delete can start again until the state
            // returns to DefaultState.
            if (state.state is DefaultState) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(20.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    // Read once so the click target and the delete button agree: a new gap gets
                    // one button that calls onCreate, and an existing gap gets a button that calls
                    // onSave plus a delete button.
                    val isNewGap = state.isNewGap
                    Button(
                        onClick = if (isNewGap) state.onCreate else state.onSave,
                        modifier = Modifier.fillMaxWidth().height(48.dp),
                        shape = RoundedCornerShape(12.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = LocalColors.current.fillColors.primary
                        )
                    ) {
                        SubmitButtonContent(state)
                    }
                    if (!isNewGap) {
                        // The second button uses the secondary fill and takes ButtonText as its
                        // row content.
                        Button(
                            onClick = state.onDelete,
                            modifier = Modifier.fillMaxWidth().height(48.dp),
                            shape = RoundedCornerShape(12.dp),
                            colors = ButtonDefaults.buttonColors(
                                containerColor = LocalColors.current.fillColors.secondary
                            ),
                            content = ButtonText
                        )
                    }
                }
            }
        }
        else -> {
            // Binding s lets each branch read its own field (submittingType, submittingError or
            // data) through the smart cast.
            when (val s = state.state) {
                is Submitting -> {
                    // Filling the whole area and centering keeps the spinner and its label in the
                    // middle of the region.
                    Box(
                        modifier = Modifier.fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        Column(
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(40.dp),
                                color = LocalColors.current.accentColors.primary,
                                strokeWidth = 2.dp,
                                trackColor = LocalColors.current.accentColors.quaternary
                            )
                            // Because this when is used as a value, it must cover every
                            // SubmittingType, so a new submit type needs its own label here before
                            // the code compiles.
                            val text = when (s.submittingType) {
                                SubmittingType.CREATING -> stringResource(R.string.ui_profile_epl_payment_method_service_dialog_line_2)
                                SubmittingType.SAVING -> stringResource(R.string.ui_profile_epl_payment_method_unavailable_arrival)
                                SubmittingType.DELETING -> stringResource(R.string.ui_options_do_save_image)
                            }
                            Text(
                                text = text,
                                modifier = Modifier.padding(top = 16.dp),
                                color = LocalColors.current.textColors.primary,
                                textAlign = TextAlign.Center,
                                style = Typography.headlineMedium
                            )
                        }
                    }
                }
                is ErrorState -> {
                    // The error is passed whole to EditItem, and no fields or buttons are drawn in
                    // this state.
                    EditItem(s.submittingError)
                }
                is DefaultState -> {
                    // Captured here because composition locals can only be read during
                    // composition, not inside the pointer handler below.
                    val focusManager = LocalFocusManager.current
                    val content = s.data
                    Box(
                        modifier = Modifier.fillMaxSize().pointerInput(Unit) {
                            detectTapGestures(onTap = { focusManager.clearFocus() })
                        }
                    ) {
                        // The fields and the footer scroll together, and rememberScrollState keeps
                        // the scroll offset across recompositions.
                        Column(
                            modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())
                        ) {
                            // The 20dp side padding and 16dp spacing apply only to the fields; the
                            // footer sits outside this column.
                            Column(
                                modifier = Modifier.padding(horizontal = 20.dp),
                                verticalArrangement = Arrangement.spacedBy(16.dp)
                            ) {
                                // Fields are drawn in list order, and each is passed to the
                                // composable for its type; an empty list leaves only the footer.
                                for (field in content.fields) {
                                    when (field) {
                                        is CheckboxItem -> CheckboxField(field)
                                        is CommentItem -> CommentField(field)
                                        is DateItem -> DateField(field)
                                        is InfoItem -> InfoField(field)
                                        is OfficeItem -> OfficeField(field)
                                        is SwitchItem -> SwitchField(field)
                                        is WeekdayItem -> WeekdayField(field)
                                    }
                                }
                            }
                            // The footer takes the subscriptions from the same data object and
                            // sits below all the fields.
                            SubscriptionsFooter(content.subscriptions)
                        }
                    }

                    // Both dialogs are composed only in DefaultState, and whether each one shows
                    // depends only on its boolean in content; this one calls the onNo callback on
                    // dismissal and offers two actions wired to the all and only-one callbacks.
                    ConfirmationDialog(
                        content.isDeleteMultipleGapDialogShown,
                        stringResource(R.string.delete_series_dialog_title),
                        stringResource(R.string.ui_options_do_hide),
                        content.onNoClickedInDeleteMultipleGapDialog,
                        DialogAction(
                            title = stringResource(R.string.ui_options_do_download),
                            onClick = content.onAllClickedInDeleteMultipleGapDialog
                        ),
                        DialogAction(
                            title = stringResource(R.string.ui_options_do_save),
                            onClick = content.onOnlyOneClickedInDeleteMultipleGapDialog
                        )
                    )
                    // Single-gap delete confirmation with one action. Dismissing it calls
                    // onNoClickedInDeleteSingleGapDialog, which is expected to clear isDeleteSingleGapDialogShown.
                    ConfirmationDialog(
                        content.isDeleteSingleGapDialogShown,
                        stringResource(R.string.delete_dialog_title),
                        stringResource(R.string.delete_dialog_text),
                        content.onNoClickedInDeleteSingleGapDialog,
                        DialogAction(
                            title = stringResource(R.string.delete_dialog_confirm),
                            onClick = content.onYesClickedInDeleteSingleGapDialog
                        )
                    )
                }
            }
        }
    }
}
