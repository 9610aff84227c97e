package com.yandex.passport.internal.methods

import android.os.Bundle

/** Request for DropToken: the client token to drop from the store; answers with nothing. */
class DropClientTokenRequest(token: String) : MethodRequest(ApiMethodName.DropToken) {

    constructor(bundle: Bundle) : this(RequestParams.token.parse(bundle))

    val token = TypedArgument(RequestParams.token, token)

    override val arguments: List<MethodArgument> = listOf(this.token)

    override val resultHandler: MethodParam = MethodScope.DEFAULT
}
