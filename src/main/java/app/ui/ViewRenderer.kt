/*
 * A recomposable lambda that holds the arguments of one f0_2.e call and replays it with the given
 * composer.
 */
package app.ui

import W.f0_2
import d1.O_2
import d1.g_2
import h0.b_2
import h0.o_2
import t0.q_2

class ViewRenderer(
    private val target: g_2, private val state: q_2,
    private val spec: O_2, private val isEnabled: Boolean, private val width: Int, private val height: Int,
    private val onClick: (Any?) -> Unit, private val onChange: (Any?) -> Unit,
    private val changedBits: Int,
) : (o_2, Int) -> Unit {
    override fun invoke(composer: o_2, changed: Int) {
        // The lowest bit is set on the stored changed flags before b_2.B converts them.
        f0_2.e(target, state, spec, isEnabled, width, height, onClick, onChange, composer, b_2.B(changedBits or 1))
    }
}
