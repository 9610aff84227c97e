package com.yandex.passport.internal.ui.bouncer.model

import com.yandex.passport.internal.account.ParcelableAccount
import com.yandex.passport.internal.account.ParcelableAccount as AccountRow
import com.yandex.passport.internal.ui.bouncer.model.ChildAccount as ParentInfo
import com.yandex.passport.common.account.Uid
import com.yandex.passport.internal.properties.LoginProperties

/**
 * Input for a bouncer run; childInfoAccount may map a uid to null parent info.
 */
internal data class BouncerParameters(
    val loginProperties: LoginProperties,
    val accounts: List<AccountRow>,
    val childInfoAccount: Map<Uid, ParentInfo?>,
    val selectedAccount: ParcelableAccount?,
    val bindPhoneAccount: ParcelableAccount?,
    val isRelogin: Boolean,
    val isAccountChangeAllowed: Boolean,
)
