/*
 * Boxes one value of type T. Equality and hash follow the wrapped value, with a null value hashing
 * to 0, and ValueWrapperSerializer encodes it under a single value key.
 */
package milaria

import kotlinx.serialization.Serializable

@Serializable(with = ValueWrapperSerializer::class)
class ValueWrapper<T>(
    val value: T
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ValueWrapper<*>) return false

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        return value?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ValueWrapper(value=" + value + ")"
    }
}
