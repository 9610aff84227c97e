/*
 * Draws a heading text inside composition, where kind 0 draws a title and any other kind draws a
 * subtitle. Each instance is a function of the text, the Composer and the change bits, so the
 * shared Title and Subtitle objects can be passed where such composable lambdas are expected. Both
 * branches skip drawing when the text is known to be unchanged.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)

package app.ui.topbar

import dialog.DialogContent
import androidx.compose.runtime.Composer
import app.theme.ColorScheme
import app.theme.ThemeDefaults
import app.theme.Typography
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.end

class HeaderText(
    val kind: Int,
) : Function3<String, Composer, Int, Unit> {
    override fun invoke(p1: String, p2: Composer, p3: Int) {
        when (this.kind) {
            0 -> {
                var changed = p3
                // If the caller has not reported the text's state (p3 and 6 == 0), the Composer is
                // asked, and 4 is recorded if the text changed or 2 if not.
                if (changed and 6 == 0) {
                    changed = changed or if (p2.changed(p1)) 4 else 2
                }
                // Output is reused only when the bits show an unchanged text with no forced
                // recomposition (masked to 18) and the Composer allows skipping.
                if (changed and 0x13 == 18 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // Only the text's change bits (changed and 0xe) go on to DialogContent.text,
                    // styled with bodyLargeMedium.
                    DialogContent.text(p1, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, Typography.bodyLargeMedium, p2, changed and 0xe, 3120, 55294)
                }
            }
            else -> {
                var changed = p3
                if (changed and 6 == 0) {
                    changed = changed or if (p2.changed(p1)) 4 else 2
                }
                if (changed and 19 == 18 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    // The color scheme is read from the ThemeDefaults.localColors composition
                    // local inside a replaceable group closed by the following end(false).
                    p2.startReplaceableGroup(94377234)
                    val colorScheme = p2.consume(
                        ThemeDefaults.localColors,
                    ) as ColorScheme
                    p2.end(false)
                    // Subtitles use the scheme's secondary text color, whereas the title passes 0L
                    // as its color argument.
                    val updatedErrorContent = colorScheme.textColors.secondary
                    val labelSmallMediumExtraText = Typography.bodyMedium
                    // Subtitle is shifted down by 2 from the title.
                    DialogContent.text(p1, Modifier.padding(top = 2.dp), updatedErrorContent, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, labelSmallMediumExtraText, p2, changed and 14, 3120, 55288)
                }
            }
        }
    }

    companion object {
        /**
         * Shared instances, where Title selects the kind 0 branch and Subtitle the other one.
         */
        val Title = HeaderText(0)
        val Subtitle = HeaderText(1)
    }
}
