/*
 * Immutable parameter pair of an Android account and its environment, with a shortened toString
 * label.
 */
package com.yandex.passport.internal.usecase

import android.accounts.Account
import com.yandex.passport.internal.Environment2

internal data class AccountEnvironmentParams(val account: Account, val environment: Environment2) {
    override fun toString(): String = "Params(account=$account, environment=$environment)"
}
