/*
 * Packs several unrelated callbacks into one function object. It turns a finished
 * HttpURLConnection into HttpResponseData, swaps painters on Coil loading and error states, fills
 * the JSON headers, CSRF token and body for two API requests, ties a lifecycle observer to a
 * Compose disposable effect, and fills Passport authorization URL properties. Whoever builds the
 * object chooses the captured values and the case id together. invoke then casts both its argument
 * and those values to match.
 */
package app.ktor.client

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.coroutine.AuthSessionManager as AccountHolder
import app.booking.GapApiClient
import androidx.compose.ui.graphics.painter.Painter as ImagePainter
import io.ktor.client.request.header as PostUrl
import io.ktor.client.request.cookie
import coil3.compose.AsyncImagePainter.State as Timber
import coil3.compose.AsyncImagePainter.State.Loading as WhenEitherF
import coil3.compose.AsyncImagePainter.State.Error as WhenEitherT
import coil3.request.NullRequestDataException as FunnelState
import io.ktor.utils.io.jvm.javaio.toByteReadChannel
import io.ktor.util.date.GMTDate as Timestamp
import io.ktor.http.ContentType
import io.ktor.http.HeadersImpl
import io.ktor.http.HttpStatusCode
import io.ktor.http.HttpProtocolVersion as ProtocolVersion
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.HttpRequestData
import io.ktor.client.request.HttpResponseData
import io.ktor.client.request.ResponseAdapterAttributeKey as RequestCapability
import io.ktor.client.request.setBody
import milaria.MilaRiaOtherRequest as MilaRiaBody
import milaria.MilaRiaOtherRepository
import com.yandex.passport.api.PassportAuthorizationUrlProperties as AuthorizationUrlProperties
import io.ktor.http.content.OutgoingContent
import io.ktor.utils.io.ByteReadChannel
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/**
 * One function object serves several callbacks (cases 1 and 5 stand in SkinStateBlock and
 * QuoteRowBlock, whose classes are not in the build). caseId picks the branch and fixes how captured1 to
 * captured3 are cast, so a mismatched caseId fails with ClassCastException.
 */
@OptIn(io.ktor.utils.io.InternalAPI::class)
class EditGapRequestBlock(
    val captured1: Any?,
    val captured2: Any?,
    val captured3: Any?,
    val caseId: Int
) : (Any?) -> Any? {

    /**
     * Builds the case-0 instance: captured1 is the call context, captured2 the request data and
     * captured3 the request time.
     */
    constructor(
        callContext: CoroutineContext,
        requestData: HttpRequestData,
        content: OutgoingContent,
        requestTime: Timestamp
    ) : this(callContext, requestData, requestTime, 0)

    /**
     * Any caseId not matched below, including 1 and 5, falls through to the authorization branch
     * at the end.
     */
    override fun invoke(obj: Any?): Any? {
        return when (caseId) {
            0 -> {
                // Turns the finished connection into response data.
                val connection = obj as HttpURLConnection
                val responseCode = connection.responseCode
                val responseMessage: String? = connection.responseMessage
                // A server message is kept as the description. Without one, fromValue supplies the
                // standard description for the code.
                val status = if (responseMessage != null) {
                    HttpStatusCode(responseCode, responseMessage)
                } else {
                    HttpStatusCode.fromValue(responseCode)
                }
                val callContext = captured1 as CoroutineContext
                // A 304 or 204 response has no body, so neither stream is opened.
                val body = if (listOf(HttpStatusCode.NotModified.value, HttpStatusCode.NoContent.value).contains(responseCode)) {
                    ByteReadChannel.Empty
                } else {
                    // HttpURLConnection throws IOException from inputStream for error statuses
                    // such as 404, so the body is read from errorStream instead.
                    val stream = try {
                        connection.inputStream?.buffered()
                    } catch (e: IOException) {
                        connection.errorStream?.buffered()
                    }
                    if (stream != null) {
                        stream.toByteReadChannel(callContext)
                    } else {
                        ByteReadChannel.Empty
                    }
                }
                val headerFields = connection.headerFields
                // The status line is stored under a null key. It becomes "" here and is dropped by
                // the blank filter, while a key such as "Content-Type" becomes "content-type".
                val lowercased = headerFields.mapKeys { it.key?.lowercase(Locale.ROOT) ?: "" }
                val headers = HeadersImpl(lowercased.filter { it.key.isNotBlank() })
                // Fails when the request carries this capability.
                if ((captured2 as HttpRequestData).attributes.getOrNull(RequestCapability) != null) {
                    throw ClassCastException()
                }
                // The protocol is always reported as HTTP/1.1, and the response time is the
                // request time taken from captured3.
                HttpResponseData(status, captured3 as Timestamp, headers, ProtocolVersion.HTTP_1_1, body, callContext)
            }
            2 -> {
                // Replaces the painter of a loading or failed state when one is given.
                val cw = obj as Timber
                // A Loading state takes captured1. An Error state caused by
                // NullRequestDataException takes captured2, and any other error takes captured3. A
                // null painter, or any other state, leaves the state as it is.
                when (cw) {
                    is WhenEitherF -> {
                        (captured1 as ImagePainter?)
                            ?.let { cw.copy(it) }
                            ?: cw
                    }
                    is WhenEitherT -> {
                        val cwg = cw.result
                        if (cwg.throwable is FunnelState) {
                            (captured2 as ImagePainter?)
                                ?.let { cw.copy(it, cwg) }
                                ?: cw
                        } else {
                            (captured3 as ImagePainter?)
                                ?.let { cw.copy(it, cwg) }
                                ?: cw
                        }
                    }
                    else -> cw
                }
            }
            3 -> {
                val request = obj as HttpRequestBuilder
                request.PostUrl("Content-Type", ContentType.Application.Json)
                // The path is appended directly to the configured base URL.
                request.PostUrl("referer", (captured1 as MilaRiaOtherRepository).apiConfig.baseUrl + "/profile-api/")
                (captured2 as String).apply {
                    apply {
                        apply {
                            apply {
                                request.PostUrl("x-csrftoken", this)
                                request.cookie("csrftoken", this)
                            }
                        }
                    }
                }

                // A null body is passed through unchanged.
                request.setBody(captured3 as MilaRiaBody?)
                Unit
            }
            4 -> {
                val k = obj as HttpRequestBuilder

                k.PostUrl("Content-Type", ContentType.Application.Json)
                k.PostUrl("x-csrftoken", captured1 as String)
                // The cookie reuses the header token. cookie takes a String, so this relies on the
                // cast made on the line above.
                k.cookie("csrftoken", captured1)
                k.PostUrl("referer", (captured2 as GapApiClient).apiConfig.baseUrl + "/gap/")

                // An id of 7 gives {periodic_gap_id=7}. A null id gives an empty map.
                val payload = (captured3 as Int?)?.let {
                    mapOf("periodic_gap_id" to it)
                } ?: emptyMap()
                k.setBody(payload)
                Unit
            }
            6 -> {
                val scope = obj as DisposableEffectScope
                val targetEvent = captured2 as Lifecycle.Event
                val onEvent = captured3 as () -> Unit
                // Only the matching event triggers the callback, so with ON_RESUME as the target
                // an ON_PAUSE event does nothing.
                val effect = LifecycleEventObserver { _, event ->
                    if (event == targetEvent) onEvent()
                }
                val lifecycle = captured1 as Lifecycle
                lifecycle.addObserver(effect)
                // The observer is removed when the effect leaves composition. The
                // DisposableEffectResult from onDispose is what invoke returns.
                scope.onDispose { lifecycle.removeObserver(effect) }
            }
            else -> {
                val iurl = obj as AuthorizationUrlProperties.Builder
                // Throws NullPointerException when the account has no uid value. The SDK takes the
                // plain number and adds the team environment itself.
                val uidValue = (captured1 as AccountHolder).uidPresenceState.value!!
                iurl.uid = uidValue
                // Only the first URL is used. An empty list throws NoSuchElementException.
                iurl.returnUrl = (captured2 as List<String>).first()
                iurl.tld = captured3 as String
                Unit
            }
        }
    }
}
