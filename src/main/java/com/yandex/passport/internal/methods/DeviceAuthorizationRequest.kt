package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/**
 * Request for SendAuthToTrack: the account that signs the other device in, the track (code) it
 * shows and, optionally, the client the sign-in is for; answers with the token issued.
 */
class DeviceAuthorizationRequest(uid: Uid2, code: String, clientId: String?, clientSecret: String?) :
    MethodRequest(ApiMethodName.SendAuthToTrack) {

    constructor(bundle: Bundle) : this(
        ParamFunctions.uid.parse(bundle),
        ParamKey.TRACK_ID.readString(bundle)!!,
        CLIENT_ID.parse(bundle),
        CLIENT_SECRET.parse(bundle),
    )

    val uid = UidArgument(uid)

    val code = TypedArgument(ParamKey.TRACK_ID, code)

    val clientId = TypedArgument(CLIENT_ID, clientId)

    val clientSecret = TypedArgument(CLIENT_SECRET, clientSecret)

    override val arguments: List<MethodArgument> = listOf(this.uid, this.code, this.clientId, this.clientSecret)

    override val resultHandler: MethodParam = BaseParams.RESULT

    companion object {
        private val CLIENT_ID = BundleParam.string("passport-client-id", optional = true)
        private val CLIENT_SECRET = BundleParam.string("passport-client-secret", optional = true)
    }
}
