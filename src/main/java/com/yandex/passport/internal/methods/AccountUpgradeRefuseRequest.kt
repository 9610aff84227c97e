package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/** Request for OnAccountUpgradeDeclined: the user declined the upgrade of the account [uid] for now. */
class AccountUpgradeRefuseRequest(uid: Uid2) : MethodRequest(ApiMethodName.OnAccountUpgradeDeclined) {

    constructor(bundle: Bundle) : this(ParamFunctions.uid.parse(bundle))

    val uid = UidArgument(uid)

    override val arguments: List<MethodArgument> = listOf(this.uid)
}
