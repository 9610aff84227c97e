package com.yandex.passport.internal.network.backend

import usecase.CoroutineUseCase

/**
 * Unwraps the awaited result, so a failed request surfaces as a thrown exception instead of a
 * returned failure.
 */
internal suspend fun CoroutineUseCase.requestCoroutine(
    input: Any?,
): Any? = await(input).getOrThrow()
