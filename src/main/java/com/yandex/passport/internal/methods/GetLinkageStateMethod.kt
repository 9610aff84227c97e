package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Builds the GetLinkageState request from a primary and a secondary uid parsed out of the Bundle.
 * The secondary uid travels in uriArgument as a UriParam, and the reply is read through
 * ExtraKey.linkageState.
 */
class GetLinkageStateMethod(bundle: Bundle) : MethodRequest(
    id = ApiMethodName.GetLinkageState,
) {
    val uidArgument = ObjectParam(ParamFunctions.primaryUid, ParamFunctions.primaryUid.parse(bundle))
    val uriArgument = UriParam(ParamFunctions.secondaryUid, ParamFunctions.secondaryUid.parse(bundle))
    override val arguments = listOf(uidArgument, uriArgument)
    override val resultHandler = ExtraKey.linkageState
}
