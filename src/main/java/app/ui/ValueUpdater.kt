/*
 * A one-argument callback tied to a state holder and a forwarding callback.
 */
package app.ui

import d1.K_2
import h0.W_2

class ValueUpdater(private val state: W_2, private val callback: (Any?) -> Unit, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            // Kind 0 stores the K_2 and forwards it.
            0 -> {
                val screen = value as K_2
                state.value = screen
                callback(screen)
            }
            else -> {
                // Other kinds look up the id with g in b of the stored screen; nothing is
                // forwarded while state is null.
                val id = (value as z0.d_2).a
                (state.value as K_2?)?.let { screen ->
                    val field = screen.b.g(id)
                    callback(field)
                }
            }
        }
    }
}
