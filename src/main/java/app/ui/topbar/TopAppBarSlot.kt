/*
 * Supplies the content of a top app bar row as a function of the row scope, the Composer and the
 * change bits. It forwards the stored title, color and content lambda to UrlCommand.topBarContent.
 */
package app.ui.topbar

import command.UrlCommand
import layout.RowScope
import runtime.Composer
import topbar.TopBarTitle

class TopAppBarSlot(
    val title: TopBarTitle,
    val color: Long,
    val content: Function1<Any?, Unit>,
    val kind: Int,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(p1: RowScope, p2: Composer, p3: Int) {
        // kind 0 is used for TopAppBar, any other value for CenterAlignedTopAppBar.
        when (this.kind) {
            0 -> {
                // Skips when p3 and 17 equals 16, meaning no forced recomposition, and the
                // Composer allows skipping. Both kind branches run the same code.
                if (p3 and 17 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    UrlCommand.topBarContent(this.title, this.color, this.content, p2, 0)
                }
            }
            else -> {
                if (p3 and 17 == 16 && p2.skipping) {
                    p2.skipToGroupEnd()
                } else {
                    UrlCommand.topBarContent(this.title, this.color, this.content, p2, 0)
                }
            }
        }
    }
}
