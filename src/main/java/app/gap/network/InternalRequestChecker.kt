package app.gap.network

import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.url
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod

/**
 * Проверяет, является ли запрос внутренним.
 * Выполняет запрос по адресу isInternalRequest и проверяет заголовок X-Yandex-Internal-Request.
 */
class InternalRequestChecker(
    val consentRepository: HttpClient,
    val apiConfig: Urls
) {
    /**
     * Возвращает true, если заголовок X-Yandex-Internal-Request равен "1".
     * При любой ошибке возвращает false.
     */
    suspend fun checkInternalRequest(): Boolean {
        // Any exception while building or sending the request gives false instead of propagating.
        return try {
            val client = consentRepository
            val builder = HttpRequestBuilder()
            builder.url(apiConfig.isInternalRequest)
            builder.method = HttpMethod.Get
            val response = HttpStatement(builder, client).execute()
            val headers = response.headers
            // Only an exact "1" counts; a missing header reads as null and so gives false.
            headers["X-Yandex-Internal-Request"] == "1"
        } catch (_: Exception) {
            false
        }
    }
}
