/*
 * Turns a stored view state into a display state through the widget's loadBitmap and writes the
 * result into the given MutableState, so any composition reading that state redraws.
 */
package evdebex

import android.content.Context
import androidx.compose.runtime.MutableState
import midaTro.ViewState as EvdeBexData

internal class MidaTroUpdater(
    private val widget: MidaTro,
    val state: EvdeBexData,
    val context: Context,
    private val glanceState: MutableState<MidaTroState>
) {
    suspend fun update() {
        val glanceState = this.glanceState
        val loadedState = widget.loadBitmap(state, context)
        glanceState.value = loadedState
    }
}
