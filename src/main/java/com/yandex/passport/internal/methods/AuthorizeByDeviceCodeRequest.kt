package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.Environment2

/** Request for AuthorizeByDeviceCode: the environment and the device code to sign in with; answers with the account. */
class AuthorizeByDeviceCodeRequest(environment: Environment2, deviceCode: String) :
    MethodRequest(ApiMethodName.AuthorizeByDeviceCode) {

    constructor(bundle: Bundle) : this(ParamFunctions.environment.parse(bundle), ParamKey.DEVICE_CODE.readString(bundle)!!)

    val environment = TypedArgument(ParamFunctions.environment, environment)

    val deviceCode = TypedArgument(ParamKey.DEVICE_CODE, deviceCode)

    override val arguments: List<MethodArgument> = listOf(this.environment, this.deviceCode)

    override val resultHandler: MethodParam = PassportAccountKind.PASSPORT_ACCOUNT
}
