/*
 * Suspending block that passes Y.k(lazy, null) to E_2.l.
 */
package app.ui

import Sd.C_2
import Sd.E_2
import Y.l_2

class SuspendRunner(private val lazy: l_2) : suspend (C_2) -> Unit {
    override suspend fun invoke(scope: C_2) {
        E_2.l(Y.k(lazy, null))
    }
}
