package transform

import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.network.response.BackendResultToken
import http.readResponseBody
import okhttp3.Response

/**
 * The response parser of TransformedBackendRequest2 (the badges specification): a successful
 * answer's body is kept whole as a [BackendResultToken]; any other answer is the backend's error form.
 */
class BindingContainer : ResponseParser {
    override fun parseResponse(response: Response): NetworkResult {
        val body = readResponseBody(response)
        return if (response.isSuccessful) {
            OkResult<BackendResultToken>(BackendResultToken(body))
        } else {
            ErrorResult<DefaultErrorResponse>(BackendJson.json.decodeFromString(DefaultErrorResponse.serializer(), body))
        }
    }
}
