package com.yandex.passport.internal.ui.bouncer.model

/**
 * Перенаправить пользователя на [url].
 */
internal data class FinishWithOpenUrl(
    val url: String,
    val purpose: String
) : BouncerPhase
