package com.yandex.passport.common.coroutine

import kotlinx.coroutines.CoroutineDispatcher

/** The dispatchers the SDK runs its work on; callers read them as properties or call them. */
interface CoroutineDispatchers {
    val main: CoroutineDispatcher
    val io: CoroutineDispatcher
    val default: CoroutineDispatcher
    val computation: CoroutineDispatcher

    fun io(): CoroutineDispatcher = io

    fun computation(): CoroutineDispatcher = computation

    fun common(): CoroutineDispatcher = default
}
