/*
 * Makes a suspend block that jumps a lazy list straight to one index, with no animation, for
 * running inside a coroutine.
 */
package app.filters.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope

internal fun scrollToItemEffect(listState: LazyListState, index: Int): suspend CoroutineScope.() -> Unit = {
    listState.scrollToItem(index)
}
