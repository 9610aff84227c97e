/*
 * Combines several unrelated behaviours in one object, with the integer kind choosing the branch
 * whenever it acts as a result mapper or response parser. As a parser, kind 1 decodes a
 * TrackPayloadResponse and any other kind an OAuthTokenResult, both with a SingleErrorResponse
 * error type. As a mapper, kinds 0, 2 and 4 turn an OkResult into a value and an ErrorResult into
 * a thrown exception, while other kinds defer to ResultConverter. Each branch casts the response,
 * so a mapper's kind must match what its paired parser produced.
 */
package com.yandex.passport.internal.network.backend.requests

import android.graphics.Bitmap
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.os.ParcelFileDescriptor
import errors.ErrorUtils
import results.ResultConverter
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.common.network.SingleErrorResponse
import com.yandex.passport.common.network.StatusBasedSerializer
import com.yandex.passport.internal.entities.ProfileHolder
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.network.backend.requests.token.OAuthTokenResult
import com.yandex.passport.internal.network.backend.requests.token.TokenResult
import com.yandex.passport.internal.network.exception.InvalidGrantException
import http.readResponseBody
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays

/**
 * kind is fixed at construction, so one instance always follows the same branches of mapResult and
 * parseResponse.
 */
internal class TypedBackendHandler(val kind: Int) : ResultMapper, ResponseParser,
    d7.c_2, f5.o_2, f5.F_2, if_.a_2,
    l5.m_2, p4.b_2, t5.c_2, t6.m_2 {

	companion object {
        // Piecewise-linear lookup by magnitude; beyond the table the last entry's ratio is applied.
        @JvmStatic
        fun interpolate(value: Float, xs: FloatArray, ys: FloatArray): Float {
            val absoluteX = Math.abs(value)
            val signum = Math.signum(value)
            // Only the magnitude is looked up and the sign is reapplied afterwards, so the table
            // acts as symmetric about zero; xs must be sorted ascending for the binary search to
            // be meaningful.
            val insertion = Arrays.binarySearch(xs, absoluteX)
            return if (insertion >= 0) {
                ys[insertion] * signum
            } else {
                // Decodes the miss: for xs = [1, 2], ys = [10, 20] and value -1.5, binarySearch
                // gives -2, so insertion is 1 and start is 0, and interpolating between (1, 10)
                // and (2, 20) gives 15, returned as -15.
                val insertion = -(insertion + 1)
                val start = insertion - 1
                val end = xs.size - 1
                // Past the last entry the last point's ratio is used: with the same table and
                // value 3, 20 / 2 * 3 gives 30, and because value keeps its own sign, signum is
                // not applied again.
                if (start >= end) {
                    if (xs[xs.size - 1] != 0f) {
                        val differential = ys[xs.size - 1] / xs[xs.size - 1]
                        differential * value
                    } else {
                        0f
                    }
                } else {
                    var startX = 0f
                    var startY = 0f
                    var endX = 0f
                    var endY = 0f
                    // Below the first entry the segment runs from (0, 0) to the first point, so
                    // 0.5 maps to 5 with the table above.
                    if (start == -1) {
                        endX = xs[0]
                        endY = ys[0]
                    } else {
                        startX = xs[start]
                        endX = xs[insertion]
                        startY = ys[start]
                        endY = ys[insertion]
                    }
                    // The fraction is clamped to [0, 1], and a zero-width segment yields its start
                    // y instead of dividing by zero.
                    val slope = Math.max(0f, Math.min(1f, if (startX == endX) 0f else (absoluteX - startX) / (endX - startX)))
                    signum * (startY + slope * (endY - startY))
                }
            }
        }

        @JvmStatic
        fun openGetConnection(s: String): G3.i_2 {
            val url = URL(s)
            val connection = url.openConnection()
            // The cast throws ClassCastException for URLs whose connection is not HTTP; connect()
            // is called before the connection is wrapped and returned.
            val socketConnection = connection as HttpURLConnection
            socketConnection.requestMethod = "GET"
            socketConnection.connect()
            return G3.i_2(2, connection)
        }

        @JvmStatic
        fun getInstance(value: Double): tj.a_2 {
            // An object already stored in the static field e is returned as is, so value only
            // affects the first creation and later calls get that object whatever they pass.
            var instance = tj.a_2.e
            if (instance == null) {
                val guard = tj.a_2.f
                // When s6.a_2.c is false, the field is read again under a lock on guard.b, so two
                // callers on this path that both saw null do not each create and store an object;
                // otherwise creation happens without locking.
                if (!s6.a_2.c) {
                    synchronized(guard.b) {
                        instance = tj.a_2.e
                        return instance ?: tj.a_2(value).also {
                            tj.a_2.e = it
                        }
                    }
                } else {
                    instance = tj.a_2.e
                    return instance ?: tj.a_2(value).also {
                        tj.a_2.e = it
                    }
                }
            }
            // Reached only when the first read found an object, so this returns it.
            return instance ?: tj.a_2(value).also {
                tj.a_2.e = it
            }
        }
    }

    override fun mapResult(params: Any?, result: NetworkResult): Any {
        return when(kind) {
            0 -> {
                // The cast throws ClassCastException unless params is an EnvironmentCookieParams,
                // and the success branch likewise requires the body to have been parsed as a
                // CodeByCookieResult.
                params as EnvironmentCookieParams
                when(result){
                    is OkResult -> {
                        val response = result.response as CodeByCookieResult
                        ProfileHolder(response.expiresIn, params.environment, response.codeValue)
                    }
                    is ErrorResult -> {
                        val errorResponse = result.errorResponse as DefaultErrorResponse
                        val errors = errorResponse.errors
                        // ErrorUtils.throwError is called for each listed error in order; if the
                        // list is empty or none of those calls throws, the message built here is
                        // thrown as an IllegalStateException.
                        run {
                            errors.forEach {
                                ErrorUtils.throwError(it)
                            }
                            "Internal error: Can't throw exception for error list $errors"
                        }.run {
                            throw IllegalStateException(toString())
                        }
                    }
                }
            }
            2 -> {
                when (result) {
                    is OkResult -> Unit
                    is ErrorResult -> {
                        val errorResponse = result.errorResponse as SingleErrorResponse
                        ErrorUtils.throwError(errorResponse.error)
                    }
                }
            }
            4 -> {
                when (result) {
                    is OkResult -> {
                        val result = result.response as TokenResult
                        val accessToken = result.accessToken
                        // A null, empty or "-" access token becomes a MasterToken holding null;
                        // "abc", for example, is kept as is.
                        val token = if (accessToken != null) {
                            if (accessToken.length > 0 && accessToken != "-") accessToken else null
                        } else null
                        MasterToken(token)
                    }
                    is ErrorResult -> {
                        val errorResponse = result.errorResponse as SingleErrorResponse
                        val backendError = errorResponse.error
                        // INVALID_GRANT gets its own exception carrying the error name and the
                        // backend's description, and every other error goes through ErrorUtils.
                        if (backendError == BackendError.INVALID_GRANT) {
                            throw InvalidGrantException(
                                errorResponse.error.toString(),
                                errorResponse.description
                            )
                        } else {
                            ErrorUtils.throwError(backendError)
                        }
                    }
                }
            }
            else -> {
                // Kinds other than 0, 2 and 4, including 1, return whatever ResultConverter
                // produces.
                return ResultConverter.convert(result)
            }
        }
    }
    override fun parseResponse(response: qe.M_2): NetworkResult {
        return when(kind) {
            // Both branches read the whole body and differ only in the success type handed to
            // StatusBasedSerializer.
            1 -> {
                val body = readResponseBody(response)
                BackendJson.json.b(
                    StatusBasedSerializer(
                        TrackPayloadResponse.serializer(),
                        SingleErrorResponse.serializer(),
                        1
                    ), body
                )
            }
            else -> {
                val body = readResponseBody(response)
                BackendJson.json.b(
                    StatusBasedSerializer(
                        OAuthTokenResult.serializer(),
                        SingleErrorResponse.serializer(),
                        1
                    ), body
                )
            }
        }
    }

    override fun a(value: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun b(): z4.a_2 {
        throw IllegalStateException("not implemented")
    }

    override fun c(i: Int): d7.d_2 {
        // i is doubled before being passed to yc.a_2.D, and a new d7.C_2 is opened with the
        // result.
        return d7.C_2().apply {
            open(yc.a_2.D(i * 2))
        }
    }

    override fun clear() {

    }

    override fun n(listener: t6.s_2) {

    }

    override fun r(i: Int, i1: Int): t6.v_2 {
        // Both arguments are ignored, and a new t6.j_2 is returned on each call.
        return t6.j_2()
    }

    override fun d(value: Float): Boolean {
        return false
    }

    override fun f() {}

    override fun o() {}

    override fun s(target: Z4.a_2, bitmap: Bitmap) {}

    override fun g(params: Any?) {}

    override fun h() = 1f

    override fun i() = 0f

    override fun k(extractor: MediaExtractor, params: Any?) {
        // params must be a ParcelFileDescriptor, or the cast throws; the extractor then reads from
        // its file descriptor.
        extractor.setDataSource((params as ParcelFileDescriptor).fileDescriptor)
    }

    override fun t(retriever: MediaMetadataRetriever, params: Any?) {
        // Same requirement as k: the retriever reads from the ParcelFileDescriptor passed as
        // params.
        retriever.setDataSource((params as ParcelFileDescriptor).fileDescriptor)
    }

    /**
     * Reports empty unconditionally.
     */
    override fun isEmpty() = true

    override fun w() = null
    override fun m(headers: MutableMap<*, *>?) {}

}
