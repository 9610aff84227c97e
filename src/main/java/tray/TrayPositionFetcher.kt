/*
 * Fetches employee position records for a set of logins in one request and decodes the response as
 * a list.
 */
package tray

import app.effects.ObjectFactory
import io.ktor.client.call.body
import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.serial.TrayPositionApi

class TrayPositionFetcher(
    private val client: RequestProcessor,
    private val config: ApiConfig,
) {
    suspend fun fetchPositions(logins: Set<String>): List<TrayPositionApi> {
        // Example: the set {a, b} becomes the query login=a,b.
        val param = logins.joinToString(",")
        return client.sendRequest("${config.baseUrl}/api/employees?login=$param", ObjectFactory(1))
            .body<List<TrayPositionApi>>()
    }
}
