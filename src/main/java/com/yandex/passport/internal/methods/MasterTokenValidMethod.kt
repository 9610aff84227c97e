package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/** Request for IsMasterTokenValid: the account whose master token is checked; answers with a flag. */
class MasterTokenValidMethod(uid: Uid2) : MethodRequest(ApiMethodName.IsMasterTokenValid) {

    constructor(bundle: Bundle) : this(ParamFunctions.uid.parse(bundle))

    val uidParam = UidArgument(uid)

    override val arguments: List<MethodArgument> = listOf(uidParam)

    override val resultHandler: MethodParam = BooleanParser.flag
}
