package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.internal.network.backend.DefaultResultTransformer
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.network.backend.transformers.AccessTokenSource

/** Makes a token answer the master token (an empty token or "-" is none); an error answer throws. */
class TrackIdTokenResultTransformer : ResultMapper {
    override fun transform(params: Any?, result: NetworkResult): Any? {
        if (result !is OkResult<*>) return DefaultResultTransformer().transform(params, result)
        return MasterToken((result.response as AccessTokenSource).accessToken.takeIf { it.isNotEmpty() && it != "-" })
    }
}
