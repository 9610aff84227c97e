/*
 * Turns backend responses into results, and also styles error text. The kind value picks the
 * branch. In transform, kind 1 yields a TrackPayloadResponse and kind 2 yields a TimedValue or
 * ConstantTrueResult. Any other kind yields a MasterToken built from the access token, with null
 * passed in when the token is empty or "-". In parseResponse, kind 0 decodes a StatusResult and
 * every other kind decodes a status-based result. styleErrorText ignores kind.
 */
package com.yandex.passport.internal.network.backend.requests

import android.view.View
import android.widget.TextView
import com.yandex.passport.R
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.network.BackendError
import com.yandex.passport.common.network.DefaultErrorResponse
import com.yandex.passport.common.network.ErrorResult
import com.yandex.passport.common.network.NetworkResult
import com.yandex.passport.common.network.OkResult
import com.yandex.passport.common.network.PhraseTraceErrorResponse
import com.yandex.passport.common.network.SingleErrorResponse
import com.yandex.passport.common.network.StatusBasedSerializer
import com.yandex.passport.internal.network.backend.BackendJson
import com.yandex.passport.internal.network.backend.ResponseParser
import com.yandex.passport.internal.network.backend.ResultMapper
import com.yandex.passport.internal.network.backend.requests.token.TrackIdTokenResult
import com.yandex.passport.internal.network.backend.transformers.AccessTokenSource
import com.yandex.passport.internal.network.response.ConstantTrueResult
import com.yandex.passport.internal.network.response.TimedValue
import app.core4.ViewExtensions
import dimens.DimenUtils
import errors.ErrorUtils
import okhttp3.Response
import java.util.concurrent.TimeUnit

/**
 * The SDK's request parser/mapper and error-text styling that R8 merged behind one id (the app's
 * cases stand in [AppRequestFactory3]); the kind value picks which branch of transform and
 * parseResponse runs, so a new kind must be handled in both.
 */
class RequestFactory3(@JvmField val kind: Int) : ResponseParser, ResultMapper {

    /**
     * Casts the view to TextView, so any other view type fails with ClassCastException. It then
     * applies the error slab colour, a fixed font resource, a text size of 14 and extra line
     * spacing of 1 dp converted through DimenUtils.
     */
    fun styleErrorText(view: View) {
        val textView = view as TextView
        textView.setTextSize(14f)
        ViewExtensions.setTextColorResource(R.color.passport_error_slab_text_primary, textView)
        ViewExtensions.setFontResource(2131296267, textView)
        ViewExtensions.setLineSpacingExtra(textView, DimenUtils.dpFloat(1))
    }


    /**
     * Error results never return normally; each error branch throws through ErrorUtils.throwBackendError.
     */
    override fun transform(params: Any?, result: NetworkResult): Any {
        // A kind of 0 falls through to the else branch here, so that kind is only distinct in
        // parseResponse.
        return when (kind) {
            1 -> when (result) {
                is OkResult<*> -> result.response as TrackPayloadResponse
                is ErrorResult<*> -> ErrorUtils.throwBackendError((result.errorResponse as SingleErrorResponse).error)
            }
            2 -> when (result) {
                is OkResult<*> -> {
                    // Converts the delay from seconds to milliseconds for TimedValue, so a
                    // delaySeconds of 60 becomes 60000.
                    val resultObj = result.response as TokenResponse
                    TimedValue(TimeUnit.SECONDS.toMillis(resultObj.delaySeconds), resultObj.codeLength, resultObj.phoneNumber)
                }
                is ErrorResult<*> -> {
                    val output = result.errorResponse as DefaultErrorResponse
                    // Only the first error is checked against the already-confirmed case; later
                    // errors in the list are not consulted for that case.
                    val target = output.errors.firstOrNull()
                    // If the phone is already confirmed, this succeeds with ConstantTrueResult.
                    // Otherwise the first error is thrown. If the error list is empty, nothing is
                    // thrown by forEach and the IllegalStateException fires instead.
                    if (target == BackendError.PHONE_NUMBER_ALREADY_CONFIRMED_ERROR) ConstantTrueResult()
                    else output.errors.forEach { ErrorUtils.throwBackendError(it) }.let { throw IllegalStateException("Internal error: Can't throw exception for error list ${output.errors}") }
                }
            }
            else -> when (result) {
                is OkResult<*> -> MasterToken((result.response as AccessTokenSource).accessToken.takeIf { it.length > 0 && it != "-" })
                is ErrorResult<*> -> ErrorUtils.throwBackendError((result.errorResponse as SingleErrorResponse).error)
            }
        }
    }

    /**
     * Reads the whole body as a string, and body!! throws NullPointerException when the response
     * has no body.
     */
    override fun parseResponse(response: Response): NetworkResult {
        return when (kind) {
            // The use block closes the response once the body has been read.
            0 -> response.use {
                val body = response.body!!.string()
                OkResult<StatusResult>(BackendJson.json.decodeFromString(StatusResult.serializer(), body))
            }
            else -> {
                // Unlike kind 0, the result comes straight from StatusBasedSerializer as a
                // NetworkResult, with no OkResult wrapping. It is built from the
                // TrackIdTokenResult and PhraseTraceErrorResponse serializers.
                val body = response.body!!.string()
                BackendJson.json.decodeFromString(StatusBasedSerializer(TrackIdTokenResult.serializer(), PhraseTraceErrorResponse.serializer(), 0), body)
            }
        }
    }
}
