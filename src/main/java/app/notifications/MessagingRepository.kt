package app.notifications

import app.gap.network.ApiConfig
import app.gap.network.RequestProcessor
import kotlinx.serialization.json.Json

/**
 * Where the push subscription is sent: the service hosts, the authorised request path and the
 * JSON the subscription filter is written with.
 */
class MessagingRepository(
    val config: ApiConfig,
    val client: RequestProcessor,
    val json: Json,
)
