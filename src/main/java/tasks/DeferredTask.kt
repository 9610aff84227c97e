package tasks

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking

/** Runs a suspending block to its end on the calling thread (a provider's binder thread) and returns its value. */
fun <T> executeDeferredTask(block: suspend CoroutineScope.() -> T): T = runBlocking(block = block)
