/*
 * Holds a fetched UserInfo with an optional MasterToken and an optional ClientToken; only userInfo
 * is required.
 */
package com.yandex.passport.internal.network.response

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.entities.UserInfo

class AccountWithUserInfo(
    val account: MasterToken?,
    val userInfo: UserInfo,
    val details: ClientToken?
)
