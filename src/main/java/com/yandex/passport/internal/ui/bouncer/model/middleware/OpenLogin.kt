package com.yandex.passport.internal.ui.bouncer.model.middleware

import com.yandex.passport.internal.ui.bouncer.model.BouncerAction
import com.yandex.passport.internal.ui.bouncer.model.BouncerParameters

/** Routing ended in the login screen for the routed parameters. */
internal data class OpenLogin(val parameters: BouncerParameters) : BouncerAction
