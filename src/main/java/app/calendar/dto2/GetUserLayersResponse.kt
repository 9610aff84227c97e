/*
 * Response for user layers that pairs a uid with a list of models.
 */
package app.calendar.dto2

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class GetUserLayersResponse(
    val uid: String,
    val models: List<GetUserLayersResponseModel>,
) {
    companion object {
        /**
         * Entries match element positions. uid at 0 has no entry because it is read as a plain
         * string, and entry 1 holds the list serializer for models.
         */
        val serializers: Array<KSerializer<*>?> = arrayOf(
            null,
            ListSerializer(GetUserLayersResponseModelSerializer)
        )

    }
}
