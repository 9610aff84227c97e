package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/**
 * Request for AcceptDeviceAuthorization: the account that confirms, the code the other device
 * shows and the client id; answers with nothing.
 */
class AcceptDeviceAuthorizationMethod(
    val uid: Uid2,
    val userCode: String,
    val clientId: String,
) : MethodRequest(ApiMethodName.AcceptDeviceAuthorization) {

    constructor(bundle: Bundle) : this(
        ParamFunctions.uid.parse(bundle),
        RequestParams.userCode.parse(bundle),
        RequestParams.clientId.parse(bundle),
    )

    override val arguments: List<MethodArgument> = listOf(
        UidArgument(uid),
        TypedArgument(RequestParams.userCode, userCode),
        TypedArgument(RequestParams.clientId, clientId),
    )

    override val resultHandler: MethodParam = MethodScope.DEFAULT
}
