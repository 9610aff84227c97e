package iteration

import app.unsigned.UInt
import app.unsigned.ULong

/**
 * Iterates a primitive array, boxing each element by kind: 2 reads an IntArray as UInt, 3 reads
 * a LongArray as ULong.
 */
class PrimitiveArrayIterator<T>(private val kind: Int, private val array: Any) : Iterator<T> {
    private var index = 0

    override fun hasNext(): Boolean = index < java.lang.reflect.Array.getLength(array)

    @Suppress("UNCHECKED_CAST")
    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException(index.toString())
        val i = index++
        return when (kind) {
            2 -> UInt((array as IntArray)[i])
            else -> ULong((array as LongArray)[i])
        } as T
    }
}
