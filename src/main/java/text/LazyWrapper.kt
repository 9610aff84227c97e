package text

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.ui.compose2.TextProvider
import resources.StringResourceRef

/** A text of a screen state that is read from the resources only when it is shown. */
data class LazyWrapper(val ref: StringResourceRef) : TextProvider {
    @Composable
    fun resolve(): String = stringResource(ref.textId)

    @Composable
    override fun provideText(): String = resolve()
}
