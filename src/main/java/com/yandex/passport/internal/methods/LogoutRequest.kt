package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/** Signs the account [uid] out of the application. */
class LogoutRequest(uid: Uid2) : MethodRequest(ApiMethodName.Logout) {

    constructor(bundle: Bundle) : this(ParamFunctions.uid.parse(bundle))

    val uid = UidArgument(uid)

    override val arguments: List<MethodArgument> = listOf(this.uid)
}
