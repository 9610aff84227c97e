package app.gap.network

import Qb.B_2
import p3.A_2

/**
 * Проверяет, является ли запрос внутренним.
 * Выполняет запрос по адресу isInternalRequest и проверяет заголовок X-Yandex-Internal-Request.
 */
class InternalRequestChecker(
    val consentRepository: wb.c_2,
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
            val builder = Lb.c_2()
            A_2.I(builder.a, apiConfig.isInternalRequest)
            builder.c(B_2.h)
            val response = Nb.k(builder, client).c()
            val headers = response.a()
            // Only an exact "1" counts; a missing header reads as null and so gives false.
            headers["X-Yandex-Internal-Request"] == "1"
        } catch (_: Exception) {
            false
        }
    }
}
