package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.text.TextWrapper
import resources.StringResourceRef

/** A text of a screen state that is read from the resources only when it is shown. */
data class LazyWrapper(val ref: StringResourceRef) : TextWrapper {
    @Composable
    override fun resolve(): String = stringResource(ref.textId)
}
