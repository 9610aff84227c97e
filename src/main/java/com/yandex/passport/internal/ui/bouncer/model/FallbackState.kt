/*
 * Bouncer state for the fallback path, holding login properties, a back-navigation flag, an
 * account-change flag, a relogin flag, the known accounts, and an optional selected account and
 * external auth request.
 */
package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.properties.LoginProperties
import com.yandex.passport.internal.ui.domik.ExternalAuthRequest

/**
 * selectedAccount has no default, so every caller must pass it, even as null; masterAccounts
 * defaults to an empty list, externalAuthRequest to null and forceNative to false.
 */
data class FallbackState(
    val properties: LoginProperties,
    val canGoBack: Boolean,
    val masterAccounts: List<ParcelableAccount> = emptyList(),
    val selectedAccount: ParcelableAccount?,
    val isAccountChangeAllowed: Boolean,
    val isRelogin: Boolean,
    val externalAuthRequest: ExternalAuthRequest? = null,
    val forceNative: Boolean = false
) : BouncerState2 {

    override fun toString(): String =
        "Fallback(properties=$properties, canGoBack=$canGoBack, masterAccounts=$masterAccounts, " +
            "selectedAccount=$selectedAccount, isAccountChangeAllowed=$isAccountChangeAllowed, " +
            "isRelogin=$isRelogin, externalAuthRequest=$externalAuthRequest, forceNative=$forceNative)"
}
