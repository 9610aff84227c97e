package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/** Request for AcceptAuthInTrack: the account and the url of the track to accept; answers with a flag. */
class AcceptAuthInTrackMethod(uid: Uid2, url: String) : MethodRequest(ApiMethodName.AcceptAuthInTrack) {

    constructor(bundle: Bundle) : this(ParamFunctions.uid.parse(bundle), RequestParams.url.parse(bundle))

    val uid = UidArgument(uid)

    val url = TypedArgument(RequestParams.url, url)

    operator fun component1() = uid

    operator fun component2() = url

    override val arguments: List<MethodArgument> = listOf(this.uid, this.url)

    override val resultHandler: MethodParam = BooleanParser.flag
}
