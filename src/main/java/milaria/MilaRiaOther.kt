package milaria

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Serialized through MilaRiaOtherSerializer, which reads and writes the single key
 * settings_other.
 */
@Serializable(with = MilaRiaOtherSerializer::class)
class MilaRiaOther(
    val settingsOther: List<MilaRia>
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MilaRiaOther) return false

        if (settingsOther != other.settingsOther) return false

        return true
    }

    override fun hashCode(): Int {
        return settingsOther.hashCode()
    }

    override fun toString(): String {
        return "MilaRiaOther(settingsOther=" + settingsOther + ")"
    }

    /**
     * serialize and deserialize take their element serializers from here, so index order must
     * follow the descriptor.
     */
    companion object {
        // Serializers of the elements, by element index
        val serializers: Array<KSerializer<List<MilaRia>>> = arrayOf(ListSerializer(MilaRia.serializer()))
    }
}
