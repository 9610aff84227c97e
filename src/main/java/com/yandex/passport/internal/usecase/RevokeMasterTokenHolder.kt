/*
 * Wraps a RevokeMasterTokenUseCase so RevokeMasterTokenContinuation can reach it.
 */
package com.yandex.passport.internal.usecase

internal class RevokeMasterTokenHolder(
    val revokeMasterTokenUseCase: RevokeMasterTokenUseCase,
)
