package com.yandex.passport.internal.usecase

/**
 * The use case a [UseCaseFactory] retrying use case wraps; nothing in the SDK builds it, so it is
 * only the type the factory names.
 */
internal class ShowAuthCodeUseCase
