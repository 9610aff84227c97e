/*
 * Wraps a LongArray as a read-only Collection of ULong. Its size is the array size, and membership
 * is found by searching the raw stored longs for each element's data.
 */
package app.unsigned

import iteration.PrimitiveArrayIterator

class ULongArray(val storage: LongArray) : Collection<ULong> {

    override val size: Int
        get() = storage.size

    override fun iterator(): Iterator<ULong> = PrimitiveArrayIterator(3, storage)

    override fun contains(element: ULong): Boolean {
        return storage.contains(element.data)
    }

    override fun containsAll(elements: Collection<ULong>): Boolean {
        // Any element that is not a ULong at runtime makes the result false, and an empty
        // collection gives true.
        return (elements as Collection<*>).all { it is ULong && storage.contains(it.data) }
    }

    override fun isEmpty(): Boolean = this.size == 0

    override fun equals(other: Any?): Boolean = other is ULongArray && storage == other.storage

    override fun hashCode(): Int = storage.contentHashCode()

    override fun toString(): String = "ULongArray(storage=" + storage.contentToString() + ")"
}
