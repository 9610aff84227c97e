/*
 * Supplies a coroutine dispatcher backed by a cached thread pool.
 */
package com.yandex.passport.internal.methods.requester

import java.util.concurrent.Executors
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

internal object CachedExecutorFactory : () -> ExecutorCoroutineDispatcher {
    /**
     * Each call builds a new pool, so the caller owns the returned dispatcher, and closing it
     * shuts that pool down.
     */
    override fun invoke(): ExecutorCoroutineDispatcher =
        Executors.newCachedThreadPool().asCoroutineDispatcher()
}
