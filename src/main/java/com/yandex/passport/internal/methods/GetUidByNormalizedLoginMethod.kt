package com.yandex.passport.internal.methods

import android.os.Bundle

/**
 * Looks up a uid by login: the login string read from the Bundle is the only argument, and
 * ParamFunctions.uid parses the reply.
 */
class GetUidByNormalizedLoginMethod(bundle: Bundle) : MethodRequest(
    id = ApiMethodName.GetUidByNormalizedLogin,
) {
    val loginArgument = ValueArgument(
        resultHandler = ParamKey.login,
        value = ParamKey.login.readString(bundle)
    )
    override val arguments = listOf(loginArgument)
    override val resultHandler = ParamFunctions.uid
}
