/*
 * Suspending block that writes f0_2.z of the view model into state.
 */
package app.ui

import W.f0_2
import h0.W_2
import a0.t0_2

class StateLoader(private val state: W_2, private val viewModel: t0_2) : suspend (Sd.C_2) -> Unit {
    override suspend fun invoke(scope: Sd.C_2) {
        state.value = f0_2.z(viewModel)
    }
}
