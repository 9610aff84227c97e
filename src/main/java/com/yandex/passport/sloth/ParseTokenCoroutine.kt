/*
 * Blocks the UI with a loading state, reads the access token, token type and expiry from the URL
 * fragment, and sends either a token result or, for any non-cancellation failure, a reported error
 * result.
 */
package com.yandex.passport.sloth

import com.yandex.passport.common.url.Url
import reporting.AmEvent
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun FinishProcessor.parseToken(urlFragment: String) {
    eventSender.sendUiEvent(BlockOnLoading(true))

    try {
        val tokenParams = Url.parseParams(
            urlFragment,
            listOf("access_token", "token_type", "expires_in")
        )
        val accessToken = tokenParams["access_token"]
        val tokenType = tokenParams["token_type"]
        val expiresInString = tokenParams["expires_in"]
        val expiresIn = expiresInString?.toLong()
        // A missing parameter makes the !! below throw, and a non-numeric expires_in makes toLong
        // throw; both end in the generic catch.
        val sdkResult = SlothAuthSdkResult(
            accessToken!!,
            tokenType!!,
            expiresIn!!
        )

        eventSender.sendResult(sdkResult)
    } catch (e: CancellationException) {
        // Rethrown so that coroutine cancellation is not turned into an error result.
        throw e
    } catch (e: Exception) {
        val error = mapOf("error" to e.message.orEmpty())
        reporter.report(AmEvent(4, error))
        eventSender.sendResult(SlothErrorResult(listOf(SlothError(e.message ?: e.toString()))))
    }
}
