package com.yandex.passport.internal.methods.requester

import android.os.Bundle
import com.yandex.passport.api.exception.PassportErrorException
import com.yandex.passport.internal.impl.ApiService
import com.yandex.passport.internal.methods.ApiMethodName
import com.yandex.passport.internal.methods.MethodRequest
import java.io.Serializable

/**
 * Sends method requests to the SDK's provider and reads the replies. A reply that carries an
 * exception under [KEY_EXCEPTION] fails with that exception.
 */
class MethodRequester(private val apiService: ApiService) {

    fun execute(method: ApiMethodName, extras: Bundle): Result<Bundle> = runCatching {
        val reply = apiService.call(method.name, extras)
            ?: throw PassportErrorException("No reply from the provider for $method")
        reply.classLoader = MethodRequester::class.java.classLoader
        @Suppress("DEPRECATION")
        val exception = reply.getSerializable(KEY_EXCEPTION) as Throwable?
        if (exception != null) throw exception
        reply
    }

    suspend fun send(request: MethodRequest): Result<Any?> = ExecuteRequestContinuation(this, request)()

    companion object {
        const val KEY_EXCEPTION = "exception"

        /** The reply the provider gives for a failed call. */
        fun failureReply(throwable: Throwable): Bundle = Bundle().apply {
            putSerializable(KEY_EXCEPTION, throwable as Serializable)
        }
    }
}
