package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.common.url.Url

/**
 * Выполнить логин через [authUrl].
 */
internal data class SamlSsoRequest(val authUrl: Url) : BouncerPhase
