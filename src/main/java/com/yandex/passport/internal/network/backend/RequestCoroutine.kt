/*
 * Awaits any use case's result in a coroutine, throwing on failure.
 */
package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.domain.CoroutineUseCase

internal suspend fun <P> CoroutineUseCase<P, *>.requestCoroutine(
    input: P,
): Any? = await(input).getOrThrow()
