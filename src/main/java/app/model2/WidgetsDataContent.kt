/*
 * Wraps one String for WidgetsDataContentSerializer. It compares, hashes and prints by that string
 * alone, so equal text gives equal instances.
 */
package app.model2

import kotlinx.serialization.Serializable

@Serializable(with = WidgetsDataContentSerializer::class)
class WidgetsDataContent(val value: String) {
    override fun equals(other: Any?): Boolean {
        return other is WidgetsDataContent && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString() = value
}
