/*
 * Holds one approver with approval and deputy flags and a deputy list that may be null, serialized
 * through the plain @Serializable annotation rather than a custom serializer.
 */
package app.serial

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class TrayApproverApi(
    @SerialName("approver")
    val approver: String,
    val isApproved: Boolean,
    val isWithDeputies: Boolean,
    @SerialName("deputies")
    val deputies: List<TrayApproverDeputyApi>?
) {
    companion object {
        // Serializers per element index; only the deputies list needs one here.
        @OptIn(InternalSerializationApi::class)
        @JvmField
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, null, null, ListSerializer(TrayApproverDeputyApiSerializer))
    }
}
