/*
 * A BouncerAction carrying LoginProperties plus account choices; only properties is required, and
 * the rest default to an empty list, no selected or bind-phone account, and true for all three
 * flags.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.properties.LoginProperties

internal data class ShowMansion(
    val properties: LoginProperties,
    val masterAccounts: List<ParcelableAccount> = listOf(),
    val selectedAccount: ParcelableAccount? = null,
    val bindPhoneAccount: ParcelableAccount? = null,
    val isAccountChangeAllowed: Boolean = true,
    val isRelogin: Boolean = true,
    val canGoBack: Boolean = true,
) : BouncerAction
