/*
 * Wraps one String for ReactComponentSerializer. Equality, hash code and text all come from that
 * string alone, so equal strings give equal instances.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable(with = ReactComponentSerializer::class)
class ReactComponent(val value: String) {
    override fun equals(other: Any?): Boolean {
        return other is ReactComponent && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString() = value
}
