/*
 * Wraps a composable lambda with an index that picks how the lambda is invoked and what the scope
 * argument means.
 */
package app.ui.compose2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier

class ComposableSlot(
    val content: ComposableLambda,
    val index: Int
) {

    // 0: button content, 1: bottom sheet content, else: scaffold content padded by its insets
    @Composable
    fun slot(scope: Any) {
        // Index 1 passes scope into the lambda as its argument. Any index other than 0 or 1 casts
        // scope to PaddingValues, which throws if scope is anything else.
        when (index) {
            0 -> content.invoke(currentComposer, 0)
            1 -> content.invoke(scope, currentComposer, 0)
            else -> Box(modifier = Modifier.padding(scope as PaddingValues)) {
                content.invoke(currentComposer, 0)
            }
        }
    }
}
