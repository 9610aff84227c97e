/*
 * Compose content lambda for a RowScope that passes a DialogAction's title to x1_2.b, leaving
 * every other argument at zero, null or false.
 */
package app.dialog

import androidx.compose.foundation.layout.RowScope

import e0.x1_2

import androidx.compose.runtime.Composer

internal class ButtonContent(
    private val action: DialogAction,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // The title call is skipped only when the 0x11 bits of changed equal 0x10 and the composer
        // reports skipping.
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            x1_2.b(
                action.title, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 0, 0, 131070,
            )
        }
    }
}
