/*
 * Two immutable parameter sets: Params keeps the master token and user code as plain strings,
 * together with client id and language, while ChildCodeParams exposes a typed MasterToken through
 * MasterTokenHolder and adds the child's uid.
 */
package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.credentials.Credentials3
import com.yandex.passport.internal.entities.Uid2
import com.yandex.passport.internal.network.backend.MasterTokenHolder

data class Params(
    val environment: Environment,
    val locationId: Long,
    val masterToken: String,
    val userCode: String,
    val clientId: String,
    val language: String
)

/**
 * The master token is the one of MasterTokenHolder. clientCredentials may be null.
 */
data class ChildCodeParams(
    override val masterToken: MasterToken,
    val environment: Environment2,
    val locationId: Long,
    val clientCredentials: Credentials3?,
    val childUid: Uid2
) : MasterTokenHolder
