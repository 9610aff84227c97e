package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.network.backend.requests.TrackRequestParams

/** Runs the performer's backend request for the given environment, timestamp, id and master token. */
internal suspend fun TrackRequestPerformer.executeTrackRequest(
    environment: Environment2,
    timestamp: Long,
    requestId: String,
    masterToken: MasterToken
) = trackRequest.execute(TrackRequestParams(environment, timestamp, requestId, masterToken))
