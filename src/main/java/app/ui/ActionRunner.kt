/*
 * Zero-argument callback that hands the stored target to y_2.j.
 */
package app.ui

import J.p_2
import Q5.y_2

class ActionRunner(private val target: p_2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        y_2.j(target)
    }
}
