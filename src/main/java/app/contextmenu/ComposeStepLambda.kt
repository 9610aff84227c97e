/*
 * Stores two values and a function, and when invoked as a composable passes them to one of several
 * calls chosen by mode. Each value is cast to the type that call expects. The secondary
 * constructors reorder their arguments into first and second and fix the mode to 8, 4 or 1. The
 * primary constructor accepts any mode.
 */
package app.contextmenu

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class ComposeStepLambda(
    private val first: Any?,
    private val second: Any?,
    private val content: Function<*>,
    private val mode: Int,
) {
    /**
     * Content comes first here but third in the primary constructor, and first and second keep
     * their order.
     */
    constructor(content: Function<*>, first: Any?, second: Any?) : this(first, second, content, 8)

    /**
     * The modifier is stored as second and the other value as first, which matches the casts in
     * mode 4.
     */
    constructor(modifier: Modifier, first: a0.t0_2, content: Function<*>) : this(first, modifier, content, 4)

    constructor(modifier: Modifier, content: Function<*>, measurePolicy: Q0.M_2) : this(measurePolicy, modifier, content, 1)

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // Values whose types don't match the chosen mode fail with ClassCastException here, not at
        // construction. Any mode outside 0 to 8 takes the last branch.
        when (mode) {
            0 -> ContextMenuColumn(first as ContextMenuColors, second as Modifier, content as @Composable () -> Unit)
            1 -> Q0.e0_2.a(second as Modifier, content as @Composable () -> Unit, first as Q0.M_2)
            2 -> Q0.e0_2.b(first as Q0.h0_2, second as Modifier, content as (Any?, Any?) -> Any?)
            3 -> T0.p0_2.a(first as S0.s0_2, second as T0.b0_2, content as @Composable () -> Unit)
            4 -> W.f0_2.i(second as Modifier, first as a0.t0_2, content as @Composable () -> Unit)
            // The stored values are handed over as a fresh copy of the array.
            5 -> (first as W.P0_2).b((second as Array<Any?>).copyOf(), content as (Any?) -> Any?)
            6 -> a0.Z_2.a(first as a0.p_2, second as t0.d_2, content as @Composable () -> Unit)
            7 -> ze.l_2.j(first as b0.f1_2, second as Modifier, content as @Composable (Any?) -> Unit)
            // Mode 8 calls the stored function directly with both values, in stored order.
            8 -> (content as @Composable (Any?, Any?) -> Unit)(first, second)
            else -> P5.b_2.e(first as () -> Unit, second as u1.o_2, content as @Composable () -> Unit)
        }
    }
}
