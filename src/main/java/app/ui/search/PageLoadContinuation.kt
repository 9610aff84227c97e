/*
 * When invoked, calls i on the held store with argument 0.
 */
package app.ui.search

import Q.A_2
import kotlinx.coroutines.CoroutineScope

class PageLoadContinuation(private val store: A_2) {
    suspend operator fun invoke(scope: CoroutineScope) {
        store.i(0)
    }
}
