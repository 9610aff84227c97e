package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.network.backend.MasterTokenHolder

/**
 * masterToken is private, so callers reach it only through getMasterToken. clientCredentials may
 * be null.
 */
data class Params(
    private val masterToken: MasterToken,
    val environment: Environment2,
    val locationId: Long,
    val clientCredentials: Credentials3?,
    val childUid: Uid2
) : MasterTokenHolder {

    /**
     * Satisfies MasterTokenHolder with the token this instance was built with.
     */
    override fun getMasterToken(): MasterToken = masterToken
}
