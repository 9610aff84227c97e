package coroutine

import app.calendar.dto2.CalendarRequestModel
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.request.header
import io.ktor.client.request.parameter
import io.ktor.http.ContentType
import io.ktor.http.content.OutgoingContent
import io.ktor.util.reflect.TypeInfo
import kotlin.reflect.KType
import kotlin.reflect.typeOf

/**
 * SetupLambda kind 18, word for word in a class of its own until that switch compiles (the calendar
 * layers' fetch needs it): the models API's get-user-layers request.
 */
@OptIn(io.ktor.utils.io.InternalAPI::class)
class UserLayersRequest : (Any?) -> Any? {
    override fun invoke(t: Any?): Any? {
        val request = t as RequestBuilder
        request.parameter("_models", "get-user-layers")
        request.header("Content-Type", ContentType.Application.Json)
        val layers = listOf(CalendarRequestModel())
        val body = mapOf(Pair("models", layers))
        // A map is never OutgoingContent, so the else branch always runs; the type info
        // lets the serializer handle the map.
        if ((body as Any) is OutgoingContent) {
            request.body = body
            request.bodyType = null
        } else {
            request.body = body
            val bodyClass = Map::class
            var bodyType: KType? = null
            try {
                // If the full generic type cannot be built, bodyType stays null and only
                // the Map class is passed on.
                bodyType = typeOf<Map<String, List<CalendarRequestModel>>>()
            } catch (e: Throwable) {
                // the full type is optional; the class alone is used then
            }
            request.bodyType = TypeInfo(bodyClass, bodyType)
        }
        return Unit
    }
}
