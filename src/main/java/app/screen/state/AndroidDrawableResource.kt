/*
 * render passes painter()'s result, which comes from J_2.S(resId), to u5.k.b along with the
 * caller's modifier and content scale.
 */
package app.screen.state

import Dc.J_2
import F0.c_2
import Q0.j_2
import app.ui.compose2.StyledRenderer
import h0.o_2
import t0.q_2

data class AndroidDrawableResource(val resId: Int) : StyledRenderer {
    override fun render(modifier: q_2, contentScale: j_2, composer: o_2, changed: Int) {
        composer.U(1172865055)
        // Bits 1-3 of changed (modifier) move to bits 7-9, and bits 4-6 (contentScale) move to
        // bits 13-15, which are the slots of those arguments in this call.
        u5.k.b(
            painter(composer),
            null,
            modifier,
            null,
            contentScale,
            0.0f,
            null,
            composer,
            ((changed shl 6) and 0x380) or 0x30 or ((changed shl 9) and 0xe000),
            104
        )
        composer.p(false)
    }

    override fun painter(composer: o_2): c_2 {
        composer.U(-1351704874)
        val painter = J_2.S(resId, composer)
        composer.p(false)
        return painter
    }
}
