package milaria

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Serialized by MilaRiaOtherRequestSerializer under the single key settings_other.
 */
@Serializable(with = MilaRiaOtherRequestSerializer::class)
class MilaRiaOtherRequest(
    val settingsOther: List<MilaRiaRequest>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MilaRiaOtherRequest) return false

        if (settingsOther != other.settingsOther) return false

        return true
    }

    override fun hashCode(): Int {
        return settingsOther.hashCode()
    }

    override fun toString(): String {
        return "MilaRiaOtherRequest(settingsOther=" + settingsOther + ")"
    }

    /**
     * The list serializer wraps the shared MilaRiaRequestSerializer.instance. Its index must
     * match the descriptor.
     */
    companion object {
        // Serializers of the elements, by element index
        val serializers: Array<KSerializer<List<MilaRiaRequest>>> = arrayOf(ListSerializer(MilaRiaRequestSerializer.instance))
    }
}
