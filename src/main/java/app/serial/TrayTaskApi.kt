package app.serial

import kotlinx.datetime.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer

/** A task's call-to-action names as the tray api sends them ("approve", "reject", "postpone" ...). */
typealias TrayCtaTypeApi = String

/** One task of the tray api's list; read through TrayTaskApiSerializer. */
@Serializable(with = TrayTaskApiSerializer::class)
data class TrayTaskApi(
    val id: String,
    val isNew: Boolean,
    val sourceSlug: String,
    val deadline: Instant?,
    val createdAt: Instant?,
    val title: TrayLocalizable,
    val description: TrayLocalizable,
    val ctaTypes: List<TrayCtaTypeApi>,
    val link: String?,
    val tracker: String?,
    val approval: TrayApprovalApi?,
) {
    companion object {
        /** Serializers by element index; only ctaTypes (7) needs a stored one. */
        @JvmField
        val childSerializers: Array<KSerializer<*>?> =
            arrayOf(null, null, null, null, null, null, null, ListSerializer(String.serializer()), null, null, null)
    }
}
