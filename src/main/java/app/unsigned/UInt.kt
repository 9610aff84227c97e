package app.unsigned

class UInt(val data: Int) : Comparable<UInt> {

    /**
     * Flipping the sign bit makes the signed comparison follow unsigned order.
     */
    override fun compareTo(other: UInt): Int = (data xor Int.MIN_VALUE) compareTo (other.data xor Int.MIN_VALUE)

    override fun equals(other: Any?): Boolean = other is UInt && data == other.data

    override fun hashCode(): Int = data

    override fun toString(): String = (data.toLong() and 0xFFFFFFFFL).toString()
}
