package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.BackendErrorResponse
import com.yandex.passport.internal.network.backend.BackendResponseParser
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.network.backend.requests.token.MasterTokenByCookieResult

/** Reads the cookie exchange's answer: the master token, or the token endpoint's error body. */
internal class MasterTokenByCookieResponseTransformer : ResponseParser by BackendResponseParser(
    MasterTokenByCookieResult.serializer(), BackendErrorResponse.serializer()
)
