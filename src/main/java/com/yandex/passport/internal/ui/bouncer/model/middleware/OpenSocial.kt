package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters

/** Routing ended in the social screen for the routed parameters, with the error that led there. */
internal data class OpenSocial(val parameters: BouncerParameters, val error: Throwable?) : BouncerAction
