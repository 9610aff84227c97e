/*
 * Formats a quantity-dependent string resource inside composition. args first go through
 * PlaceholderResolver with the current composer, then pluralStringResource picks the form for
 * quantity and fills in the results. equals, hashCode and toString are written by hand because
 * arrays compare by identity, so these compare and print args by content.
 */
package app.ui.compose2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.res.pluralStringResource
import app.core3.ViewResourceRef

/** A [TextProvider] backed by a plural string resource. */
public class SharedPluralResource(
    public val pluralStringResource: ViewResourceRef,
    public val quantity: Int,
    public val args: Array<Any>
) : TextProvider {
    @Composable
    override fun provideText(): String {
        val formatArgs = PlaceholderResolver.resolvePlaceholders(args, currentComposer)
        return pluralStringResource(pluralStringResource.viewId, quantity, *formatArgs)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SharedPluralResource) return false
        if (pluralStringResource != other.pluralStringResource) return false
        if (quantity != other.quantity) return false
        if (!args.contentEquals(other.args)) return false
        return true
    }

    override fun hashCode(): Int {
        var result = pluralStringResource.hashCode()
        // Combines the fields with the 31 multiplier, so instances with an equal ref, quantity and
        // arg contents hash alike, matching equals.
        result = 31 * result + quantity
        result = 31 * result + args.contentHashCode()
        return result
    }

    override fun toString(): String {
        return "SharedPluralResource(pluralStringResource=$pluralStringResource, quantity=$quantity, args=${args.contentToString()})"
    }
}
