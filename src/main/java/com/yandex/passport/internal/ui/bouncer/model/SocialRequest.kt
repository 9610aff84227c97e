package com.yandex.passport.internal.ui.bouncer.model

/**
 * Обработать вход через соцсети.
 */
internal data class SocialRequest(val socialConfigRaw: String) : BouncerPhase
