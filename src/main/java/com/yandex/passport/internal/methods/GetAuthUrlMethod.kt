package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/** Request for GetAccountManagementUrl: the account whose management page is asked for; answers with the url. */
class GetAuthUrlMethod(uid: Uid2) : MethodRequest(ApiMethodName.GetAccountManagementUrl) {

    constructor(bundle: Bundle) : this(ParamFunctions.uid.parse(bundle))

    val uidArgument = UidArgument(uid)

    override val arguments: List<MethodArgument> = listOf(uidArgument)

    override val resultHandler: MethodParam = RequestParams.url
}
