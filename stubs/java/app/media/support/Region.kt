// Stand-in for the beacon scanning library (not served): a region that beacons are ranged or
// monitored in, named by its unique id.
package app.media.support

import java.io.Serializable

class Region(
    val uniqueId: String,
    val bluetoothAddress: String?,
    val identifiers: List<Identifier?>,
) : Serializable {

    /** Two regions are the same region when their unique ids are equal, as the library has it. */
    override fun equals(other: Any?): Boolean = other is Region && other.uniqueId == uniqueId

    override fun hashCode(): Int = uniqueId.hashCode()

    override fun toString(): String = "id1: ${identifiers.getOrNull(0)} id2: ${identifiers.getOrNull(1)} id3: ${identifiers.getOrNull(2)}"
}
