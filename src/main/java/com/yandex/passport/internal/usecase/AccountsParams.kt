/*
 * Parameter holder pairing an untyped accounts list with an untyped children map.
 */
package com.yandex.passport.internal.usecase

internal data class AccountsParams(val accounts: List<*>, val children: Map<*, *>) {
    override fun toString(): String = "Params(accounts=$accounts, children=$children)"
}
