/*
 * A boolean check over an optional P0_2, chosen by kind.
 */
package app.ui

import W.P0_2
import d1.K_2

class StateMatcher(private val source: P0_2?, private val kind: Int) : () -> Boolean {
    override fun invoke(): Boolean = when (kind) {
        // Kinds 0 and 1 give false for a null source and otherwise defer to kind 2.
        0 -> source != null && StateMatcher(source, 2).invoke()
        1 -> source != null && StateMatcher(source, 2).invoke()
        else ->
            source!!.b == (source.a.value as K_2?)?.a?.a
    }
}
