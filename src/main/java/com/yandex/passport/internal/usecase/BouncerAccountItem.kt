package com.yandex.passport.internal.usecase

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.entities.Uid2

/** A master token to revoke: the token, its client credentials, its account's uid and where it is revoked from. */
internal data class BouncerAccountItem(
    val masterToken: MasterToken,
    val key: MasterCredentialsKey,
    val uid: Uid2,
    val place: Int,
)
