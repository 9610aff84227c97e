package app.unsigned

class ULong(val data: Long) : Comparable<ULong> {

    /**
     * Flipping the sign bit makes the signed comparison follow unsigned order, so -1 becomes
     * Long.MAX_VALUE, the largest value.
     */
    override operator fun compareTo(other: ULong): Int = (data xor Long.MIN_VALUE) compareTo (other.data xor Long.MIN_VALUE)

    override fun equals(other: Any?): Boolean = other is ULong && data == other.data

    override fun hashCode(): Int = data.hashCode()

    override fun toString(): String = toUnsignedString(data)

    companion object {
        /**
         * Returns a string representation of the given
         * argument as an unsigned decimal value.
         *
         * @param   data   an integer to be converted to an unsigned string.
         * @return  an unsigned string representation of the argument.
         */
        @JvmStatic fun toUnsignedString(data: Long): kotlin.String {
            if (data >= 0) {
                return data.toString(10)
            }

            // Divide by 10; this gives a quotient that is approximately correct.
            //   Then compute remainder using the equation quotient * 10 + remainder = data.
            //   This quotient may be too small by 1, as computed here, so
            //   quotient is corrected later.
            val quotient = (data ushr 1).div(10L) shl 1
            val rem = data.minus(quotient.times(10L))

            // Correct quotient and remainder if necessary.
            // The correction will be 0 or 1.
            if (rem < 10L) {
                return quotient.toString(10) + rem.toString(10)
            }
            return quotient.plus(1L).toString(10) + rem.minus(10L).toString(10)
        }
    }
}
