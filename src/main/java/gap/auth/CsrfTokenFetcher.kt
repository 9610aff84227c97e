package gap.auth

import errors.RequestFailedException
import io.ktor.http.parseServerSetCookieHeader
import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor

/**
 * Загрузчик CSRF-токенов
 *
 * @param httpClient HTTP-клиент для запросов к серверу
 * @param apiConfig API конфигурация
 */
class CsrfTokenFetcher(
    val httpClient: RequestProcessor,
    val apiConfig: ApiConfig
) {
    /**
     * Получить CSRF-токен с сервера
     * @return Строка с CSRF-токеном
     */
    suspend fun fetchCsrfToken(): String {
        val url = "${apiConfig.baseUrl}/gap-api/gap/meta/"
        // Any transport failure is wrapped so that callers see one exception type.
        val response = try {
            httpClient.sendRequest(url) { }
        } catch (e: Exception) {
            throw RequestFailedException(e)
        }

        // Получаем CSRF токен из заголовков
        val cookies = response.headers.getAll("Set-Cookie").orEmpty().map { header ->
            parseServerSetCookieHeader(header)
        }
        // Takes the first csrftoken cookie if the header carries several. Throws
        // NullPointerException when there is none.
        return cookies.find { it.name == "csrftoken" }?.value!!
    }
}
