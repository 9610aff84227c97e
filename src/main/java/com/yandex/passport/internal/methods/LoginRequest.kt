package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.Environment2

/** Request for AuthorizeByRawJson: the environment and the raw sign-in answer to store; answers with the account. */
class LoginRequest(environment: Environment2, rawJson: String) : MethodRequest(ApiMethodName.AuthorizeByRawJson) {

    constructor(bundle: Bundle) : this(ParamFunctions.environment.parse(bundle), RAW_JSON.parse(bundle))

    val environment = TypedArgument(ParamFunctions.environment, environment)

    val login = TypedArgument(RAW_JSON, rawJson)

    override val arguments: List<MethodArgument> = listOf(this.environment, this.login)

    override val resultHandler: MethodParam = PassportAccountKind.PASSPORT_ACCOUNT

    companion object {
        private val RAW_JSON = BundleParam.string("passport-raw-json")
    }
}
