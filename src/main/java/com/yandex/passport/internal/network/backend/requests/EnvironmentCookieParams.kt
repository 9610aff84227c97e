package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.entities.Cookie

/** The web session cookie to trade for a code, on the environment it was set for. */
data class EnvironmentCookieParams(val environment: Environment2, val cookie: Cookie)
