/*
 * Login result message holding the account, its uid, a login action code and an optional
 * additional response; it implements value equality by hand over all four fields and prints the
 * action code through getAuthStepName.
 */
package com.yandex.passport.sloth

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.features.getAuthStepName

internal class SlothLoginResult(
    val account: ParcelableAccount,
    val uid: Uid,
    val loginAction: Int,
    val additionalActionResponse: String?
) : SlothMessage {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SlothLoginResult) return false

        if (account != other.account) return false
        if (uid != other.uid) return false
        if (loginAction != other.loginAction) return false
        if (additionalActionResponse != other.additionalActionResponse) return false

        return true
    }

    override fun hashCode(): Int {
        var result = account.hashCode()
        // Folds each field with multiplier 31, so objects that are equal under equals give the
        // same hash.
        result = 31 * result + uid.hashCode()
        result = 31 * result + loginAction.hashCode()
        // A null response adds 0, which keeps the hash consistent with equals treating two nulls
        // as equal.
        result = 31 * result + (additionalActionResponse?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "SlothLoginResult(account=$account, uid=$uid, loginAction=${getAuthStepName(loginAction)}, " +
                "additionalActionResponse=$additionalActionResponse)"
    }
}
