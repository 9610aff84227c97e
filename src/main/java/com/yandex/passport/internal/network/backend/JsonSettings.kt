package com.yandex.passport.internal.network.backend

/**
 * Shared settings block applied to ne.i_2; both c and o are switched on.
 */
internal val DEFAULT: ne.i_2.() -> Unit = {
    c = true
    o = true
}
