/*
 * Fetches stream descriptions from the ixbedor front API, either for a call id or for a camera
 * template id. Each method sends one request through RequestProcessor and decodes the body into
 * IxbedorStreamResponse.
 */
package app.fetch

import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import app.setup2.ConfigurationAction
import io.ktor.client.call.body
import ixbedor.stream.dto.IxbedorStreamResponse

internal class IxbedorRemoteDataSource(
    private val httpClient: RequestProcessor,
    private val config: ApiConfig,
) {
    /**
     * Network or decoding failures propagate; IxbedorRepository catches them and returns
     * StreamError.
     */
    suspend fun fetchEventStream(callId: String): IxbedorStreamResponse {
        // The id becomes a path segment under config.ixbedor with a trailing slash, for example
        // callId abc gives base/frontapi/calls/abc/.
        val response = httpClient.sendRequest("${config.ixbedor}/frontapi/calls/$callId/", ConfigurationAction(14))
        return response.body<IxbedorStreamResponse>()
    }

    suspend fun fetchTemplateStream(cameraId: String): IxbedorStreamResponse {
        // Same request shape as fetchEventStream, but it targets the template stream path for the
        // camera id.
        val response = httpClient.sendRequest("${config.ixbedor}/frontapi/templates/$cameraId/stream/", ConfigurationAction(14))
        return response.body<IxbedorStreamResponse>()
    }
}
