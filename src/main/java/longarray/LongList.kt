/*
 * Keeps Long values in the first size slots of a LongArray that grows by copying; contains, get
 * and remove look only at those slots and never at spare capacity. In mode 0 the array is created
 * on the first add, and contains and get still work before that because size is 0 and their loops
 * never touch values.
 */
package longarray

// Mode 0 keeps values unique; mode 1 preallocates storage and always appends.
class LongList(val mode: Int) {
    var size: Int = 0
    lateinit var values: LongArray

    init {
        if (mode == 1) {
            this.values = LongArray(32)
        }
    }

    fun add(value: Long) {
        if (mode == 0) {
            if (!contains(value)) {
                if (!::values.isInitialized) {
                    values = LongArray(0)
                }
                if (size >= values.size) {
                    // Grows to the larger of size + 1 and double the capacity, so capacities run
                    // 0, 1, 2, 4, 8.
                    values = values.copyOf(maxOf(size + 1, values.size * 2))
                }
                values[size] = value
                size++
            }
        } else {
            if (size == values.size) {
                values = values.copyOf(size * 2)
            }
            values[size++] = value
        }
    }

    operator fun contains(value: Long): Boolean {
        for (i in 0 until size) {
            if (values[i] == value) {
                return true
            }
        }
        return false
    }

    operator fun get(i: Int): Long {
        if (i >= 0 && i < size) {
            return values[i]
        } else {
            throw IndexOutOfBoundsException("Invalid index $i, size is ${size}")
        }
    }

    fun remove(value: Long) {
        for (i in 0 until size) {
            if (value == values[i]) {
                // Only the first match is removed, by shifting later values one slot left;
                // capacity is kept, and a value that is absent changes nothing.
                for (j in i until size - 1) {
                    values[j] = values[j + 1]
                }
                size--
                return
            }
        }
    }
}
