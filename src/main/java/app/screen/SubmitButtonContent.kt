package app.screen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.R
import app.norvalio.EditGapContentVO
import app.theme.Typography

/** The primary button's label on the absence editor: create for a new absence, save for a stored one. */
@Composable
fun SubmitButtonContent(state: EditGapContentVO) {
    Text(
        text = stringResource(if (state.isNewGap) R.string.gap_create_button else R.string.gap_save_button),
        style = Typography.bodyMedium,
    )
}
