/*
 * A suspend function object that scrolls a lazy list to a target index and then turns a visibility
 * flag on.
 */
package app.screen

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class VisibilityUpdater(
    private val listState: LazyListState,
    private val targetIndex: Ref.IntRef,
    private val isVisible: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The index is read from the IntRef at call time, so any change made before invocation
        // takes effect.
        listState.scrollToItem(targetIndex.element)
        // Set only after scrollToItem returns, so a scroll that throws leaves the flag unchanged.
        isVisible.value = true
    }
}
