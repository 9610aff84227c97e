package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Builds the GetTrackPayload request by pairing a uid parsed from the Bundle with a track id read
 * from it as a string. The reply is handled as a track payload.
 */
class GetTrackPayloadMethod(bundle: Bundle) : MethodRequest(
    id = ApiMethodName.GetTrackPayload,
) {
    val uidArgument = UidArgument(ParamFunctions.uid.parse(bundle))
    val keyArgument: ValueArgument = ValueArgument(
        resultHandler = ParamKey.trackId,
        value = ParamKey.trackId.readString(bundle)
    )
    override val arguments = listOf(uidArgument, keyArgument)
    override val resultHandler = TrackPayloadKind.TRACK_PAYLOAD
}
