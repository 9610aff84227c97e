/*
 * Formats a string resource inside composition. args are first resolved by PlaceholderResolver
 * against the current composer, then spread into stringResource as format arguments.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.stringResource
import resources.StringResourceRef

public class SharedStringResourceWithArgs(public val stringResource: StringResourceRef, public val args: Array<Any>) : TextProvider {
    @Composable
    override fun provideText(): String{
        val resolvedArgs = PlaceholderResolver.resolvePlaceholders(args, currentComposer)
        return stringResource(stringResource.textId, *resolvedArgs)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedStringResourceWithArgs) return false
        if (stringResource != other.stringResource) return false
        // contentEquals compares elements, so two instances built from separate arrays with equal
        // arguments are equal; default array equality would match only the same array object.
        if (!args.contentEquals(other.args)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = stringResource.hashCode()
        result = 31 * result + args.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "SharedStringResourceWithArgs(stringResource=$stringResource, args=${args.contentToString()})"
    }
}
