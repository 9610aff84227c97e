package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.internal.network.backend.DefaultResultTransformer
import com.yandex.passport.internal.network.backend.ResultMapper

/** The SMS code verification's status answer as it is; an error answer throws. */
class StatusResultTransformer : ResultMapper {
    override fun transform(params: Any?, result: NetworkResult): Any? = DefaultResultTransformer().transform(params, result)
}
