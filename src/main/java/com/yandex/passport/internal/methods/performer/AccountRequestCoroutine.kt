package com.yandex.passport.internal.methods.performer

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.internal.Environment2
import com.yandex.passport.internal.network.backend.requests.TrackRequestParams
import kotlinx.coroutines.CoroutineScope

/** Runs the performer's backend request for the given environment, location id, id and master token. */
internal suspend fun TrackPayloadPerformer.executeTrackRequest(
    environment: Environment2,
    timestamp: Long,
    requestId: String,
    masterToken: MasterToken
) = getTrackPayloadRequest.execute(TrackRequestParams(environment, timestamp, requestId, masterToken))

/** The track payload request of TrackPayloadPerformer as the block its blocking run takes. */
internal fun AccountRequestCoroutine(
    performer: TrackPayloadPerformer,
    environment: Environment2,
    timestamp: Long,
    trackId: String,
    masterToken: MasterToken,
) = trackRequestBlock { performer.executeTrackRequest(environment, timestamp, trackId, masterToken) }

private fun <T> trackRequestBlock(block: suspend CoroutineScope.() -> T) = block
