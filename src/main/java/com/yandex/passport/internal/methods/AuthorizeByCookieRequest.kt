package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Cookie

/** Request for AuthorizeByCookie: the session cookies to sign in with; answers with the account. */
class AuthorizeByCookieRequest(cookie: Cookie) : MethodRequest(ApiMethodName.AuthorizeByCookie) {

    constructor(bundle: Bundle) : this(RequestParams.cookie.parse(bundle))

    val properties = TypedArgument(RequestParams.cookie, cookie)

    override val arguments: List<MethodArgument> = listOf(properties)

    override val resultHandler: MethodParam = PassportAccountKind.PASSPORT_ACCOUNT
}
