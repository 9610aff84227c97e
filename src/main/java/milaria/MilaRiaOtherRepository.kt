/*
 * Reads and writes a session's other-settings record at one profile API endpoint. Both calls build
 * the same URL from the base URL and the session id. Fetch sends a GET and parses the body as
 * MilaRiaOther; save sends the settings through a request block. Each outcome, including errors
 * thrown by the network or by parsing, is returned as a Result.
 */
package milaria

import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.ktor.client.EditGapRequestBlock
import io.ktor.client.call.body
import io.ktor.http.HttpMethod

class MilaRiaOtherRepository(val requestProcessor: RequestProcessor, val apiConfig: ApiConfig) {

    suspend fun saveSettings(
        settings: MilaRiaOtherRequest,
        sessionId: String,
        token: String,
    ): Result<Unit> {
        val url = "${apiConfig.baseUrl}/profile-api/settings-other/${sessionId}/edit/"
        return try {
            requestProcessor.sendRequestWithoutRequestId(url, EditGapRequestBlock(this, token, settings, 3))
            Result.success(Unit)
        } catch (t: Throwable) {
            Result.failure(t)
        }
    }

    suspend fun fetchSettings(sessionId: String): Result<MilaRiaOther> {
        val url = "${apiConfig.baseUrl}/profile-api/settings-other/${sessionId}/edit/"
        return try {
            val httpResponse = requestProcessor.sendRequest(url) { method = HttpMethod.Get }
            // Parsing sits inside the try, so a malformed body becomes Result.failure rather than
            // an exception.
            val milaRiaOther = httpResponse.body<MilaRiaOther>()
            Result.success(milaRiaOther)
        } catch (t: Throwable) {
            Result.failure<MilaRiaOther>(t)
        }
    }
}
