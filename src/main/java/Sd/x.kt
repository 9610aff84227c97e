/*
 * A context key built from a base key and a lookup function. Nested keys collapse to the innermost
 * base key.
 */
package Sd

import kotlin.coroutines.CoroutineContext

class x(
    baseKey: CoroutineContext.Key<*>,
    val a: (CoroutineContext.Element) -> CoroutineContext.Element?
) : CoroutineContext.Key<CoroutineContext.Element> {
    /**
     * If baseKey is itself an x, its base is reused, so b never points at another x.
     */
    val b: CoroutineContext.Key<*> = if (baseKey is x) baseKey.b else baseKey
}
