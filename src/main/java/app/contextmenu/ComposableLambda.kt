/*
 * Packs the arguments of a composable call into one Function2 so it can be run later with a
 * composer and changed bits. Each secondary constructor fixes kind, and kind picks which function
 * gets the stored fields. The four slots hold different types per kind, so each branch casts them
 * back in the order its constructor stored them. Kinds 4 and 6 have no secondary constructor and
 * must be built through the primary one. Most branches pass h0.b_2.B(changed or 1) as the final
 * argument.
 */
package app.contextmenu

import app.ui.compose.*

import S.F_2
import S.U_2
import a0.Z_2
import e0.E1_2
import e0.F0_2
import e0.L0_2
import e0.U0
import e0.a0_2
import e0.z_2
import sb.D_2
import sb.E_2
import sb.I_2
import sb.M_2
import sb.y_2

class ComposableLambda(
    val content: Any?,
    val receiver: Any?,
    val state: Any?,
    val lambda: Any?,
    val changed: Int,
    val kind: Int
) : Function2<h0.o_2, Int, Unit> {
    constructor(content: Dc.s_2, state: t0.q_2, receiver: U_2, lambda: Function2<*, *, *>, changed: Int) : this(content, receiver, state, lambda, changed, 1)
    /**
     * The Int parameter is dropped and never stored; this builds kind 7.
     */
    constructor(content: G.n_2, receiver: D_2, unused: Int, state: p0.b_2, lambda: E_2, changed: Int) : this(content, receiver, state, lambda, changed, 7)
    constructor(content: ContextMenuPositionProvider, receiver: Function0<*>, state: t0.q_2, lambda: Function1<*, *>, changed: Int) : this(content, receiver, state, lambda, changed, 0)
    /**
     * The constructor body reads ch.d_2.a and discards it, as branch 9 does.
     */
    constructor(content: sb.q_2, state: t0.q_2, receiver: t0.d_2, lambda: Function2<*, *, *>, changed: Int) : this(content, receiver, state, lambda, changed, 9) {
        ch.d_2.a
    }
    constructor(content: y_2, receiver: I_2, state: Function1<*, *>, lambda: Function3<*, *, *, *>, changed: Int) : this(content, receiver, state, lambda, changed, 8)
    constructor(content: y_2, state: t0.q_2, receiver: t0.d_2, lambda: Function2<*, *, *>, changed: Int) : this(content, receiver, state, lambda, changed, 10) {
        ch.d_2.a
    }
    constructor(state: t0.q_2, content: a0.s_2, receiver: Function1<*, *>, lambda: p0.b_2, changed: Int) : this(content, receiver, state, lambda, changed, 2)
    constructor(receiver: Function0<*>, content: F0_2, state: H.e_2, lambda: p0.b_2, changed: Int) : this(content, receiver, state, lambda, changed, 5)
    constructor(receiver: Function0<*>, state: t0.q_2, content: u1.o_2, lambda: p0.b_2, changed: Int) : this(content, receiver, state, lambda, changed, 3)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: h0.o_2, changedBits: Int) {
        when (kind) {
            0 -> ContextMenuPopup(content as ContextMenuPositionProvider, receiver as () -> Unit, state as t0.q_2, lambda as (Any?) -> Unit, composer, h0.b_2.B(changed or 1))
            1 -> F_2.a(content as Dc.s_2, state as t0.q_2, receiver as U_2, lambda as (Any?, Any?) -> Unit, composer, h0.b_2.B(changed or 1))
            2 -> Z_2.b(state as t0.q_2, content as a0.s_2, receiver as (Any?) -> Unit, lambda as p0.b_2, composer, h0.b_2.B(changed or 1))
            3 -> e0.h_2.d(receiver as () -> Unit, state as t0.q_2, content as u1.o_2, lambda as p0.b_2, composer, h0.b_2.B(changed or 1))
            4 -> a0_2.a(content as z_2, receiver as U0, state as E1_2, lambda as p0.b_2, composer, h0.b_2.B(changed or 1))
            5 -> L0_2.d(receiver as () -> Unit, content as F0_2, state as H.e_2, lambda as p0.b_2, composer, h0.b_2.B(changed or 1))
            6 -> {
                // Unlike the other branches, kind 6 sets bit 0 after B runs rather than before it;
                // changed = 0 gives B(0) or 1.
                val bits = h0.b_2.B(changed) or 1
                (content as p0.b_2).g(receiver, state, lambda, composer, bits)
            }
            7 -> {
                // The mask 0xb keeps bits 0, 1 and 3, so the skip path needs bit 1 set and bits 0
                // and 3 clear, and x() true. For example, changedBits = 2 can skip, while 3 or 10
                // never do.
                if ((changedBits and 0xb) == 2 && composer.x()) {
                    composer.N()
                } else {
                    // The group opened with this fixed key is closed by the p(false) call below,
                    // so the two calls must stay paired.
                    composer.V(511388516)
                    val source = receiver as D_2
                    val sourceChanged = composer.g(source)
                    val scope = content as G.n_2
                    // The non-short-circuit or makes g run for scope even when source already
                    // changed, so both checks are made on every pass.
                    val anyChanged = sourceChanged or composer.g(scope)
                    var remembered = composer.H()
                    val entry = lambda as E_2
                    // A new M_2 is made and stored through f0 when either input changed or the
                    // remembered slot holds h0.k.a; otherwise the value from H is reused.
                    if (anyChanged || remembered == h0.k.a) {
                        // the mapped list is built but not used
                        (source.a as Iterable<E_2>).map { it.a }
                        remembered = M_2()
                        composer.f0(remembered)
                    }
                    composer.p(false)
                    val model = remembered as M_2
                    // The final argument shifts changed down 12 bits and keeps bits 7 to 9;
                    // changed = 0x80000 gives 0x80.
                    val item = entry.a
                    (state as p0.b_2).invoke(model, item.m, composer, (changed shr 12) and 0x380)
                }
            }
            8 -> K0.c_2.a(content as y_2, receiver as I_2, state as (Any?) -> Unit, lambda as (Any?, Any?, Any?) -> Unit, composer, h0.b_2.B(changed or 1))
            9 -> {
                val bits = h0.b_2.B(changed or 1)
                // The value of ch.d_2.a is read and discarded before the call.
                ch.d_2.a
                N4.h_2.f(content as sb.q_2, state as t0.q_2, receiver as t0.d_2, lambda as (Any?, Any?) -> Unit, composer, bits)
            }
            else -> {
                // The else branch serves kind 10 and any kind not listed above, and casts content
                // as y_2.
                val bits = h0.b_2.B(changed or 1)
                ch.d_2.a
                N4.h_2.g(content as y_2, state as t0.q_2, receiver as t0.d_2, lambda as (Any?, Any?) -> Unit, composer, bits)
            }
        }
    }
}
