package tray

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.setBody
import io.ktor.http.ContentType
import io.ktor.http.content.NullBody
import io.ktor.http.contentType
import io.ktor.util.reflect.typeInfo
import app.serial.TaskDecision
import app.serial.TaskPostponeRequest
import app.serial.TaskViewRequest

/**
 * The tray api's request bodies, kinds 26 to 28 of the merged DispatchingLambda kept apart (the
 * rest of that class waits on other parts): kind 26 a postpone, 27 a decision, any other a view
 * request; a null request is sent as an empty body of that type.
 */
@OptIn(io.ktor.utils.io.InternalAPI::class)
class TaskRequestBody(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Any? {

    override fun invoke(arg: Any?): Any? {
        return when (kind) {
            26 -> {
                val builder = arg as HttpRequestBuilder
                val request = target as TaskPostponeRequest?
                // The postpone call goes through the path without the JSON content headers; the body
                // is declared JSON here, or the client could not serialise it.
                builder.contentType(ContentType.Application.Json)
                if (request == null) {
                    builder.body = NullBody
                    builder.bodyType = typeInfo<TaskPostponeRequest>()
                } else {
                    builder.setBody(request)
                }
                Unit
            }
            27 -> {
                val builder = arg as HttpRequestBuilder
                val request = target as TaskDecision?
                if (request == null) {
                    builder.body = NullBody
                    builder.bodyType = typeInfo<TaskDecision>()
                } else {
                    builder.setBody(request)
                }
                Unit
            }
            else -> {
                val builder = arg as HttpRequestBuilder
                val request = target as TaskViewRequest?
                if (request == null) {
                    builder.body = NullBody
                    builder.bodyType = typeInfo<TaskViewRequest>()
                } else {
                    builder.setBody(request)
                }
                Unit
            }
        }
    }
}
