package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/** Request for GetAnonymizedUserInfo: the account whose user info is fetched; answers with it. */
internal class GetUserInfoMethod(uid: Uid2) : MethodRequest(ApiMethodName.GetAnonymizedUserInfo) {

    constructor(bundle: Bundle) : this(ParamFunctions.uid.parse(bundle))

    val uidStep = UidArgument(uid)

    override val arguments: List<MethodArgument> = listOf(uidStep)

    override val resultHandler: MethodParam = BaseParams.RESULT
}
