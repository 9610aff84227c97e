/*
 * Value holder pairing an upgrade URL with the matching account, which may be absent, and
 * comparing by both fields.
 */
package com.yandex.passport.internal.upgrader

import com.yandex.passport.internal.AccountInfo

class AccountUpgradeLaunchResult(
    val url: String,
    val account: AccountInfo?
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccountUpgradeLaunchResult) return false
        if (url != other.url) return false
        if (account != other.account) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // A null account adds 0, so two results with the same URL and no account hash alike.
        result = 31 * result + (account?.hashCode() ?: 0)
        return result
    }


    override fun toString(): String {
        return "AccountUpgradeLaunchResult(url=$url, account=$account)"
    }
}
