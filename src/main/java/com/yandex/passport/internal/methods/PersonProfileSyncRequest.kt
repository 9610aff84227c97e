package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/** Request for PerformSync: the account whose profile is synchronized; answers with nothing. */
class PersonProfileSyncRequest(uid: Uid2) : MethodRequest(ApiMethodName.PerformSync) {

    constructor(bundle: Bundle) : this(ParamFunctions.uid.parse(bundle))

    val uid = UidArgument(uid)

    override val arguments: List<MethodArgument> = listOf(this.uid)

    override val resultHandler: MethodParam = MethodScope.DEFAULT
}
