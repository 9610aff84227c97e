package request

import com.yandex.passport.internal.methods.MethodRequest
import com.yandex.passport.internal.methods.requester.MethodRequester

/** Sends one request through the requester and answers with its parsed result. */
class RequestSender(private val requester: MethodRequester, private val request: MethodRequest) {
    suspend fun send(unit: Unit): Result<Any?> = requester.send(request)
}
