package com.yandex.passport.internal.methods

import android.os.Bundle
import com.yandex.passport.internal.entities.Cookie

/** Request for GetCodeByCookie: the session cookies to get an authorization code for; answers with the code. */
class GetCodeByCookieMethod(cookie: Cookie) : MethodRequest(ApiMethodName.GetCodeByCookie) {

    constructor(bundle: Bundle) : this(RequestParams.cookie.parse(bundle))

    val cookieArgument = TypedArgument(RequestParams.cookie, cookie)

    override val arguments: List<MethodArgument> = listOf(cookieArgument)

    override val resultHandler: MethodParam = PassportCodeKind.PASSPORT_CODE
}
