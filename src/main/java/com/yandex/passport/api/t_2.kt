package com.yandex.passport.api

import com.yandex.passport.internal.entities.Uid2

/**
 * A successful sign-in as the SDK's screens hand it back: the signed-in account's uid [a], then
 * what the bouncer's success state carries (account data, authorization code, extras, the server
 * response and the result URL), in the order the bouncer builds it.
 */
class t_2(
    @JvmField val a: Uid2,
    @JvmField val b: String?,
    @JvmField val c: String?,
    @JvmField val d: Any?,
    @JvmField val e: Any?,
    @JvmField val f: String?,
) : v_2
