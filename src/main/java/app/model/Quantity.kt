/*
 * Holds the two required strings, type and name, that TagSerializer reads and writes. The
 * secondary constructor takes TagSerializer's bit set of elements read and throws a missing-field
 * error unless both bits are set. Only after that check does it unwrap the nullable strings into
 * the primary constructor.
 */
package app.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.internal.throwMissingFieldException

@Serializable(with = TagSerializer::class)
data class Quantity(
    val type: String,
    val name: String,
) {
    // Used by TagSerializer; both elements are required
    constructor(seen: Int, type: String?, name: String?) : this(
        checkSeen(seen, type),
        name as String,
    )

    override fun toString(): String = "LocationDetailApi(type=$type, name=$name)"

    companion object {
        @OptIn(InternalSerializationApi::class)
        private fun checkSeen(seen: Int, type: String?): String {
            // Only the two low bits are tested. For example, seen = 0x01 gives 1 and 3 = 1, which
            // is not 3, so the error reports name as missing, while any extra high bits are
            // ignored.
            if (3 != (seen and 3)) {
                throwMissingFieldException(seen, 3, TagSerializer.descriptor)
            }
            return type as String
        }
    }
}
