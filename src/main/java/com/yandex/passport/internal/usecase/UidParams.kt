/*
 * Wraps one account uid as use-case input, printed as Params(uid=...).
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.internal.entities.Uid2

internal data class UidParams(val uid: Uid2) {
    override fun toString(): String = "Params(uid=$uid)"
}
