/*
 * A suspending pointer handler. It takes the change from w1_2.c as the pressed pointer, calls
 * listener.c, and then reads Main-pass events from scope.b. The loop continues while some change
 * matches that pointer and is still pressed; listener.b follows, but only if the loop exits
 * normally.
 */
package app.ui

import K.w1_2
import M0.G_2
import M0.i_2
import M0.j_2
import M0.q_2
import M0.r_2
import W.x0_2

class ResultPoller(private val listener: x0_2) : suspend (G_2) -> Unit {
    override suspend fun invoke(scope: G_2) {
        val down = w1_2.c(scope) as r_2
        listener.c()
        var event = scope.b(j_2.Main)
        // Keeps waiting for events while the pointer that went down is still pressed
        while (true) {
            var stillPressed = false
            // An empty change list counts as released and ends the loop.
            for (change in (event as i_2).a as List<*>) {
                val item = change as r_2
                // A match requires q_2.e on the a fields and a true d.
                if (q_2.e(item.a, down.a) && item.d) {
                    stillPressed = true
                    break
                }
            }
            if (!stillPressed) break
            event = scope.b(j_2.Main)
        }
        listener.b()
    }
}
