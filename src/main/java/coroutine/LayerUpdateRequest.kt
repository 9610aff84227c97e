package coroutine

import app.calendar.dto2.CalendarLayer
import app.calendar.dto2.UpdateLayerData
import app.calendar.dto2.UpdateLayerRequestModel
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.typeOf

/**
 * CallbackDispatcher kind 15, word for word in a class of its own until that switch compiles (the
 * calendar layers' update needs it): the models API's do-update-layer request for [captured].
 */
@OptIn(io.ktor.utils.io.InternalAPI::class)
class LayerUpdateRequest(private val captured: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        val builder = value as RequestBuilder
        // The query parameter and the JSON content type must be set before the body so the
        // request names the update action.
        builder.parameter("_models", "do-update-layer")
        builder.header("Content-Type", ContentType.Application.Json)
        val layer = captured as CalendarLayer
        val models = listOf(UpdateLayerRequestModel(params = UpdateLayerData(id = layer.id, name = layer.name, notifications = layer.notifications)))
        // The body always wraps exactly one layer under the key models.
        val body = mapOf("models" to models)
        // Outgoing content is sent as is; any other body carries its type for serialization.
        if ((body as Any) is OutgoingContent) {
            builder.body = body
            builder.bodyType = null
        } else {
            builder.body = body
            val mapClass = Map::class
            val bodyKType =
                try {
                    typeOf<Map<String, List<UpdateLayerRequestModel>>>()
                } catch (e: Throwable) {
                    null
                }
            builder.bodyType = TypeInfo(mapClass, bodyKType)
        }
        return Unit
    }
}
