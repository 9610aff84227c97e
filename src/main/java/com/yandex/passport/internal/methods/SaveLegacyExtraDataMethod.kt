package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Uid2

/** Request for RemoveLegacyExtraDataUid: the account whose legacy extra data is rewritten without its uid; answers with nothing. */
internal class SaveLegacyExtraDataMethod(uid: Uid2) : MethodRequest(ApiMethodName.RemoveLegacyExtraDataUid) {

    constructor(bundle: Bundle) : this(ParamFunctions.uid.parse(bundle))

    val uidStep = UidArgument(uid)

    override val arguments: List<MethodArgument> = listOf(uidStep)

    override val resultHandler: MethodParam = MethodScope.DEFAULT
}
