package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.internal.entities.ClientToken
import com.yandex.passport.internal.network.backend.DefaultResultTransformer
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.network.response.AccountWithUserInfo

/**
 * Makes the password authorization's answer the signed-in account: its master token (an empty one
 * or "-" is none), user info and the client token for the client the request named. An error
 * answer throws.
 */
internal class TrackIdResultTransformer : ResultMapper {
    override fun transform(params: Any?, result: NetworkResult): Any? {
        if (result !is OkResult<*>) return DefaultResultTransformer().transform(params, result)
        val answer = result.response as RegisterPhonishResult
        return AccountWithUserInfo(
            MasterToken(answer.masterToken.takeIf { it.isNotEmpty() && it != "-" }),
            answer.userInfo,
            answer.clientToken?.let { ClientToken(it, (params as AuthorizeByPasswordRequestParams).clientId) },
        )
    }
}
