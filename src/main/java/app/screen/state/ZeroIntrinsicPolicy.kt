/*
 * Returns 0 from all four overrides of m0_2, whatever density or layout direction is passed.
 */
package app.screen.state

import O.m0_2
import q1.c_2
import q1.m_2

object ZeroIntrinsicPolicy : m0_2 {
    override fun d(density: c_2): Int {
        return 0
    }

    override fun a(density: c_2, layoutDirection: m_2): Int {
        return 0
    }

    override fun b(density: c_2): Int {
        return 0
    }

    override fun c(density: c_2, layoutDirection: m_2): Int {
        return 0
    }
}
