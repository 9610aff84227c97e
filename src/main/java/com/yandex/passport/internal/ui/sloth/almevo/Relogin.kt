/*
 * Marks a request to log in again for an account. Equality and hashing delegate to the Uid2 value.
 */
package com.yandex.passport.internal.ui.sloth.almevo

import com.yandex.passport.internal.entities.Uid2

internal class Relogin(
    val account: Uid2,
) : AlmeVoStateMarker {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Relogin) return false

        if (account != other.account) return false

        return true
    }

    override fun hashCode(): Int {
        return account.hashCode()
    }

    override fun toString(): String {
        // Only account.value is printed, not the whole Uid2 object.
        return "Relogin(${account.value})"
    }
}
