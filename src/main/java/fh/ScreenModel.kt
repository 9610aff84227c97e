// The screen model that app.screen.state.ScreenEffects takes (no caller builds one yet; the shape is read
// from that function alone): back is handled by the screen while [k.c] holds true, [k.d] gives its events.
package fh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

interface i_2 {
    /** The system back gesture, while the screen takes it. */
    fun onBack()

    /** One event of the screen's event source, handled while the screen is shown. */
    suspend fun onEvent(event: Any?)
}

abstract class k : i_2 {
    abstract val c: StateFlow<Boolean>
    abstract val d: Events

    fun interface Events {
        fun a(): Flow<*>
    }
}
