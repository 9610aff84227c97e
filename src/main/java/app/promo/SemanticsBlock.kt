/*
 * Semantics lambda that passes its receiver and the captured s_2 value to u_2.a.
 */
package app.promo

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import w1.s_2
import w1.u_2

internal class SemanticsBlock(
    private val semanticsConfig: s_2,
) : (SemanticsPropertyReceiver) -> Unit {
    override operator fun invoke(receiver: SemanticsPropertyReceiver) {
        u_2.a(receiver, semanticsConfig)
    }
}
