/*
 * Holds a Short treated as unsigned. Comparison and text use the value masked to 0..65535, so a
 * stored -1 compares and prints as 65535.
 */
package app.unsigned

class UShort(val data: Short) : Comparable<UShort> {

    override fun compareTo(other: UShort): Int = (data.toInt() and 0xFFFF) compareTo (other.data.toInt() and 0xFFFF)

    override fun equals(other: Any?): Boolean = other is UShort && data == other.data

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = (data.toInt() and 0xFFFF).toString()

}
