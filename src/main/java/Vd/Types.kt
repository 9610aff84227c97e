// kotlinx.coroutines' Flow under the decompiled name (Kotlin callers; Java imports the library type).
package Vd

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

typealias i_2<T> = Flow<T>

/** A flow's collector (MutableSharedFlow is one) under the decompiled name. */
typealias c0_2<T> = FlowCollector<T>

/** collect in its compiled form (the caller passes its own continuation; COROUTINE_SUSPENDED when it suspends). */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<T>.b(collector: FlowCollector<T>, continuation: Continuation<*>): Any? =
    (Flow<T>::collect as (Flow<T>, FlowCollector<T>, Continuation<*>) -> Any?)(this, collector, continuation)
