/*
 * Prepares an outgoing Ktor request for a JSON post about a Gap edit, as a function that is handed
 * a request builder. It sets a JSON content type and a referer pointing at the edit's page under
 * the client's base URL. It sends the CSRF token as both a header and a cookie, and serializes the
 * Gap object as the body, whatever the variant.
 */
package app.booking

import app.gap.api.Gap
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.cookie
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import io.ktor.http.ContentType

class TokenPostBlock(
    val site: GapApiClient,
    val request: Gap,
    val csrfToken: String,
    val variant: Int,
) : (Any?) -> Any? {
    override fun invoke(type: Any?): Any? {
        return when (variant) {
            0 -> {
                // The argument must be an HttpRequestBuilder, or the cast throws
                // ClassCastException.
                with(type as HttpRequestBuilder) {
                    header(
                        key = "Content-Type",
                        value = ContentType.Application.Json
                    )
                    // With base URL B and editId 7 the referer is B/gap/7/.
                    header(
                        key = "referer",
                        value = "${site.apiConfig.baseUrl}/gap/${request.editId}/"
                    )
                    header(
                        key = "x-csrftoken",
                        value = csrfToken
                    )
                    // The header and the cookie carry the same token, so the two always agree.
                    cookie("csrftoken", csrfToken)
                    setBody(request)
                }
            }

            else -> {
                with(type as HttpRequestBuilder) {
                    header(
                        key = "Content-Type",
                        value = ContentType.Application.Json
                    )
                    header(
                        key = "referer",
                        value = "${site.apiConfig.baseUrl}/gap/${request.editId}/"
                    )
                    header(
                        key = "x-csrftoken",
                        value = csrfToken
                    )
                    cookie("csrftoken", csrfToken)
                    setBody(request)
                }
            }
        }
    }
}
