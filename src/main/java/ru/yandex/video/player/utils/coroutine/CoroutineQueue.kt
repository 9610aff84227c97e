/*
 * Runs submitted blocks one at a time on the given scope. Each block runs on an IO dispatcher with
 * parallelism one and also holds a shared mutex, so blocks that suspend partway still cannot
 * interleave. async returns the block's result, and launch returns its Job.
 */
package ru.yandex.video.player.utils.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import ru.yandex.video.annotation.InternalYandexPlayerApi

@InternalYandexPlayerApi
class CoroutineQueue(private val scope: CoroutineScope) {

    /**
     * At most one thread runs this queue's code at any moment.
     */
    private val limitedIoDispatcher: CoroutineDispatcher = Dispatchers.IO.limitedParallelism(1)

    // Each queued block runs while holding this lock, so blocks never overlap.
    private val mutex = Mutex()

    fun <T> async(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> T
    ): Deferred<T> {
        // The queue dispatcher is added last, so it overrides any dispatcher passed in context.
        return scope.async(context + limitedIoDispatcher) {
            mutex.withLock {
                block()
            }
        }
    }

    fun launch(
        context: CoroutineContext = EmptyCoroutineContext,
        block: suspend CoroutineScope.() -> Unit
    ): Job {
        return scope.launch(context + limitedIoDispatcher) {
            mutex.withLock {
                block()
            }
        }
    }
}
