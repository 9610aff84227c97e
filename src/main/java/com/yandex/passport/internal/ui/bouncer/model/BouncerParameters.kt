package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.properties.LoginProperties

/**
 * Input for a bouncer run: the account rows (common accounts, then children once sorted) and the
 * children found for each parent login.
 */
internal data class BouncerParameters(
    val loginProperties: LoginProperties,
    val accounts: List<BouncerResultBase>,
    val childInfoAccount: Map<String, List<ChildAccount>>,
    val selectedAccount: ParcelableAccount?,
    val bindPhoneAccount: ParcelableAccount?,
    val isRelogin: Boolean,
    val isAccountChangeAllowed: Boolean,
)
