/*
 * Result of GetAccountInfoUseCase as read by GetMegaUserInfoUseCase: user info, optional upgrade
 * status, members to save, optional replacement master token.
 */
package com.yandex.passport.internal.usecase

import com.yandex.passport.api.UpgradeStatus as PassportAccountUpgradeStatus
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.entities.UserInfo

internal data class MegaUserInfo(
    val userInfo: UserInfo,
    val passportAccountUpgradeStatus: PassportAccountUpgradeStatus?,
    val members: List<*>,
    val newMasterToken: MasterToken?,
)
