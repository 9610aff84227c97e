package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Builds the GetQrLink request, whose only input is the environment parsed from the Bundle, and
 * handles the reply as a QR link.
 */
class GetQrLinkMethod(bundle: Bundle) : MethodRequest(
    id = ApiMethodName.GetQrLink,
) {
    val environmentArgument = EnvironmentArgument(ParamFunctions.environment, ParamFunctions.environment.parse(bundle))
    override val arguments = listOf(environmentArgument)
    override val resultHandler = QrLinkKind.QR_LINK
}
