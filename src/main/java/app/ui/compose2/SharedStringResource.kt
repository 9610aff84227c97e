package app.ui.compose2

import androidx.compose.runtime.Composable
import app.core4.resolveString
import app.resources.StringResourceRef

/**
 * This type takes no format arguments. SharedStringResourceWithArgs covers the case with
 * arguments.
 */
public data class SharedStringResource(public val stringResource: StringResourceRef) : TextProvider {
    @Composable
    override fun provideText(): String {
        return resolveString(stringResource)
    }
}
