package com.yandex.passport.internal.network.backend

import com.yandex.passport.common.network.NetworkResult
import okhttp3.Response

/**
 * Reads an HTTP response into what the backend answered.
 */
interface ResponseParser {
    fun parseResponse(response: Response): NetworkResult
}
