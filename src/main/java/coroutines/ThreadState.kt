package coroutines

import kotlinx.coroutines.ThreadContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The saved thread-context values of one context while a coroutine runs: for each thread context
 * element (DefinitionFunction case 18 fills them in order), the value its updateThreadContext
 * returned, and the element, so the same pairs can be restored afterwards.
 */
class ThreadState(@JvmField val context: CoroutineContext, n: Int) {
    @JvmField val values = arrayOfNulls<Any?>(n)
    @JvmField val elements = arrayOfNulls<ThreadContextElement<Any?>>(n)
    @JvmField var i = 0
}
