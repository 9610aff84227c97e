/*
 * Maps each dispatcher of CoroutineDispatchers onto kotlinx.coroutines' shared Dispatchers. Each
 * getter reads them afresh, so instances hold no state and all of them hand out the same pools.
 */
package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** The process's dispatchers: main thread, IO pool and the default (computation) pool. */
class CoroutineDispatchersImpl : CoroutineDispatchers {
    override val main: CoroutineDispatcher get() = Dispatchers.Main
    override val io: CoroutineDispatcher get() = Dispatchers.IO
    override val default: CoroutineDispatcher get() = Dispatchers.Default
    /**
     * This is the same pool as default, so computation work and common work share the threads of
     * Dispatchers.Default.
     */
    override val computation: CoroutineDispatcher get() = Dispatchers.Default

    val ioDispatcher: CoroutineDispatcher get() = io
    val defaultDispatcher: CoroutineDispatcher get() = default
    val background: CoroutineDispatcher get() = default
    val dispatcher: CoroutineDispatcher get() = io
    val c: CoroutineDispatcher get() = io
}
