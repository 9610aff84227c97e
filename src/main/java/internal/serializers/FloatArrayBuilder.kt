/*
 * Accumulates floats into a growable FloatArray and returns a copy trimmed to the filled length.
 */
package internal.serializers

internal class FloatArrayBuilder : PrimitiveArrayBuilder() {
    lateinit var data: FloatArray
    private var position: Int = 0
    override fun getPosition(): Int = position

    override fun toResultArray(): FloatArray = data.copyOf(position)

    /**
     * data must be assigned before this is called. Growth is at least double the current size; for
     * example, a 10-slot array asked for 11 becomes 20.
     */
    override fun ensureCapacity(capacity: Int) {
        val original = data
        if (original.size < capacity) data = original.copyOf(capacity.coerceAtLeast(original.size * 2))
    }
}
