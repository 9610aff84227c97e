package com.yandex.passport.internal.methods

import android.os.Bundle

class GetTurboAppUserInfoMethod(bundle: Bundle) : MethodRequest(
    id = ApiMethodName.GetTurboAppUserInfo,
) {
    val environmentArgument = EnvironmentArgument(ParamFunctions.environment, ParamFunctions.environment.parse(bundle))
    /**
     * The key is read as a string; the result is returned as account params.
     */
    val keyArgument = ValueArgument(
        resultHandler = ParamKey.turboAppKey,
        value = ParamKey.turboAppKey.readString(bundle)
    )
    override val arguments = listOf(environmentArgument, keyArgument)
    override val resultHandler = AccountParams
}
