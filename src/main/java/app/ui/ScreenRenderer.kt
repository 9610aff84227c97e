/*
 * A recomposable lambda that keeps every argument of one f0_2.j call and repeats that call with
 * the composer it receives.
 */
package app.ui

import A0.t_2
import W.f0_2
import Z.h_2
import d1.K_2
import d1.O_2
import d1.g_2
import h0.b_2
import h0.o_2
import h1.m_2
import t0.q_2

class ScreenRenderer(
    private val config: q_2, private val key: g_2,
    private val callback: (K_2) -> Unit, private val isEnabled: Boolean, private val params: Map<*, *>,
    private val spec: O_2,
    private val maxLines: Int, private val isVisible: Boolean, private val minWidth: Int, private val maxWidth: Int,
    private val modifier: m_2, private val colors: h_2, private val style: t_2, private val onAction: (K_2) -> Unit,
    private val changedBits: Int, private val defaultBits: Int,
) : (o_2, Int) -> Unit {
    override fun invoke(composer: o_2, changed: Int) {
        f0_2.j(
            config, key, callback, isEnabled, params, spec, maxLines, isVisible, minWidth, maxWidth, modifier, colors, style, onAction, composer,
            b_2.B(changedBits or 1),
            b_2.B(defaultBits),
        )
    }
}
