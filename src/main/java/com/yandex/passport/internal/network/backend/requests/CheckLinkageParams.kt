package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.internal.Environment2

/**
 * Two accounts whose linkage is asked for: the first one's master token authorizes the request,
 * the second one's is the token asked about; [uid] is the first account's location.
 */
data class CheckLinkageParams(
    val oauthToken: String,
    val token: String,
    val clientId: String,
    val environment: Environment2,
    val uid: Long,
)
