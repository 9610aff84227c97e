package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment
import com.yandex.passport.internal.network.backend.MasterTokenHolder

/**
 * Params of the account info request: the account's master token, where it lives (environment,
 * location id as [filter]), the language of the texts and the eTag of the info already held.
 */
data class DisableAuthRequestParams(
    val filter: Long,
    override val masterToken: MasterToken,
    val environment: Environment,
    val language: String,
    val etag: String?,
) : MasterTokenHolder
