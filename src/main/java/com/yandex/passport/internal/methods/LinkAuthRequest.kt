package com.yandex.passport.internal.methods

import android.os.Bundle

/** Request for GetTrackFromMagic: the track id of a magic link; answers with the backend's result. */
class LinkAuthRequest(val trackId: String) : MethodRequest(ApiMethodName.GetTrackFromMagic) {

    constructor(bundle: Bundle) : this(ParamKey.TRACK_ID.readString(bundle)!!)

    override val arguments: List<MethodArgument> = listOf(TypedArgument(ParamKey.TRACK_ID, trackId))

    override val resultHandler: MethodParam = BaseParams.RESULT
}
