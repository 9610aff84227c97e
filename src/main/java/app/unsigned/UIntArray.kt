/*
 * Wraps an IntArray as a read-only Collection of UInt. Its size is the array size, and membership
 * is found by searching the raw stored ints for each element's data.
 */
package app.unsigned

import iteration.PrimitiveArrayIterator

class UIntArray(val storage: IntArray) : Collection<UInt> {

    override val size: Int
        get() = storage.size

    override fun iterator(): Iterator<UInt> = PrimitiveArrayIterator(2, storage)

    override fun contains(element: UInt): Boolean {
        return storage.contains(element.data)
    }

    override fun containsAll(elements: Collection<UInt>): Boolean {
        // Any element that is not a UInt at runtime makes the result false, and an empty
        // collection gives true.
        return (elements as Collection<*>).all { it is UInt && storage.contains(it.data) }
    }

    override fun isEmpty(): Boolean = this.size == 0

    override fun equals(other: Any?): Boolean = other is UIntArray && storage == other.storage

    override fun hashCode(): Int = storage.contentHashCode()

    override fun toString(): String = "UIntArray(storage=" + storage.contentToString() + ")"
}
