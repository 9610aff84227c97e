/*
 * Holds one deferred action in a no-argument function; invoke picks a branch by kind and uses flag
 * to gate, negate or store state.
 */
package app.contextmenu

import Vd.c0_2

class ActionLambda(val kind: Int, val target: Any?, val flag: Boolean) : () -> Unit {
    /**
     * Kind 0 runs the wrapped action only when flag is true.
     */
    constructor(action: () -> Unit, flag: Boolean) : this(0, action, flag)
    constructor(flag: Boolean, holder: Y.f_2) : this(2, holder, flag)
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            0 -> { if (flag) (target as () -> Unit)() }
            // Kind 1 has no secondary constructor and passes the negated flag, so flag = true
            // delivers false.
            1 -> { (target as (Boolean) -> Unit)(!flag) }
            2 -> {
                if (flag) {
                    val authFlow = (target as Y.f_2).i()
                    if (authFlow != null) (authFlow as c0_2).h(Unit)
                }
            }
            else -> {
                // Any kind other than 0, 1 or 2 stores flag in the target's a field, then calls
                // its c callback if one is set.
                val registry: d.r_2 = target as e.e_2
                registry.a = flag
                val callback = registry.c
                if (callback != null) (callback as () -> Any?).invoke()
            }
        }
    }
}
