/*
 * Supplies the text of a string resource, looked up with stringResource during composition;
 * equality follows the wrapped ref.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import resources.StringResourceRef

public data class SharedStringResource(public val stringResource: StringResourceRef) : TextProvider {
    @Composable
    override fun provideText(): String {
        return stringResource(stringResource.textId)
    }
}
