// Stand-in for the beacon scanning library (not served): one identifier of a beacon (uuid, major
// or minor), kept as its bytes, most significant first.
package app.media.support

import java.io.Serializable

class Identifier(private val value: ByteArray) : Serializable {

    /** The value of an identifier of at most two bytes, unsigned; a longer one is not a number. */
    fun toInt(): Int {
        if (value.size > 2) {
            throw UnsupportedOperationException("Only supported for Identifiers with max byte length of 2")
        }
        var result = 0
        for (b in value) {
            result = (result shl 8) or (b.toInt() and 0xff)
        }
        return result
    }

    override fun equals(other: Any?): Boolean = other is Identifier && other.value.contentEquals(value)

    override fun hashCode(): Int = value.contentHashCode()
}
