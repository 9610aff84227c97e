package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/** Request for GetAuthCookie: the account whose stored session cookie is wanted; answers with it. */
class GetAuthCookieMethod(uid: Uid2) : MethodRequest(ApiMethodName.GetAuthCookie) {

    constructor(bundle: Bundle) : this(ParamFunctions.uid.parse(bundle))

    val uidArgument = UidArgument(uid)

    override val arguments: List<MethodArgument> = listOf(uidArgument)

    override val resultHandler: MethodParam = BaseParams.RESULT
}
