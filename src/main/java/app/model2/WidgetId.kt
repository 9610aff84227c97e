/*
 * Compares, hashes and prints by its one string, so instances with equal text match, for example
 * as map keys.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable
class WidgetId(val value: String) {
    override fun equals(other: Any?): Boolean {
        return other is WidgetId && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString() = value
}
