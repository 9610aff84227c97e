package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/** Request for RemoveAccount: the uid of the account to remove; answers with nothing. */
class DeleteAccountMethod(uid: Uid2) : MethodRequest(ApiMethodName.RemoveAccount) {

    constructor(bundle: Bundle) : this(ParamFunctions.uid.parse(bundle))

    val uid = UidArgument(uid)

    override val arguments: List<MethodArgument> = listOf(this.uid)

    override val resultHandler: MethodParam = MethodScope.DEFAULT
}
