package com.yandex.passport.internal.network.backend.requests

import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.internal.entities.UserInfo
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.network.backend.DefaultResultTransformer

/**
 * Makes the account info request's value: the user info (kept with the body it came in), the
 * completion status, the family members and the x-token fields; an error answer is thrown as
 * [DefaultResultTransformer] throws it.
 */
class DisableAuthResultTransformer : ResultMapper {
    override fun transform(params: Any?, result: NetworkResult): Any? = when (result) {
        is OkResult<*> -> {
            val response = result.response as UserInfoResponse
            val body = BackendJson.json.encodeToString(UserInfoResponse.serializer(), response)
            UserInfoResult(
                userInfo = UserInfo.createFromBody(body, null),
                completeStatus = CompletionResult(
                    response.status ?: "ok", response.isComplete, response.isCompletionAvailable, response.isCompletionRecommended,
                    response.isCompletionRequired, response.completionUrl,
                ),
                members = response.members,
                xTokenClientId = response.xTokenClientId,
                xTokenNeedReset = response.xTokenNeedReset,
            )
        }
        else -> DefaultResultTransformer().transform(params, result)
    }
}
