/*
 * Handles one press inside a pointer input scope. It consumes the event from awaitResult and
 * reports its position to block, then consumes the up event if the pointer lifts rather than
 * cancels.
 */
package app.contextmenu

import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

internal class RunWithResultCoroutine(
    private val block: (Offset) -> Unit
) {

    suspend operator fun AwaitPointerEventScope.invoke() {
        val down = awaitResult()
        down.consume()
        block(down.position)
        waitForUpOrCancellation(PointerEventPass.Main)?.consume()
    }
}
