package com.yandex.passport.internal.methods

import android.os.Bundle

class GetTurboAppUserInfoMethod(bundle: Bundle) : MethodRequest(
    id = ApiMethodName.GetTurboAppUserInfo,
) {
    val environmentArgument = EnvironmentArgument(ParamFunctions.environment, ParamFunctions.environment.parse(bundle))
    /**
     * The OAuth token is read as a string; the result is the user info the token belongs to.
     */
    val keyArgument = ValueArgument(
        resultHandler = ParamKey.OAUTH_TOKEN,
        value = ParamKey.OAUTH_TOKEN.readString(bundle)
    )
    override val arguments = listOf(environmentArgument, keyArgument)
    override val resultHandler = BaseParams.RESULT
}
