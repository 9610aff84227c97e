package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment

internal data class TrackLocationRequestParams(
    val locationId: Long,
    val masterToken: MasterToken,
    val trackId: String,
) {
    // The environment is always the same, so it is shown here but not stored.
    override fun toString(): String =
        "Params(environment=${Environment.DEFAULT}, locationId=$locationId, masterToken=$masterToken, trackId=$trackId)"
}
