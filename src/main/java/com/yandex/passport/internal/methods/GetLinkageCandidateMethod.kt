package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Builds the GetLinkageCandidate request from one uid parsed out of the Bundle and reads the reply
 * as a passport account.
 */
class GetLinkageCandidateMethod(bundle: Bundle) : MethodRequest(
    id = ApiMethodName.GetLinkageCandidate,
) {
    val uidArgument = UidArgument(ParamFunctions.uid.parse(bundle))
    override val arguments = listOf(uidArgument)
    override val resultHandler = PassportAccountKind.PASSPORT_ACCOUNT
}
