/*
 * Pairs a Java class with a Locator and derives its class-file path, e.g. a.B gives a/B.class.
 */
package annotation

import metadata.Locator

internal class ClassKey(val type: Class<*>, val locator: Locator) {
    val resourceName: String
        get() = type.name.replace('.', '/') + ".class"

    /**
     * Equality and hash use only type, so keys differing in locator alone are equal.
     */
    override fun equals(other: Any?): Boolean = other is ClassKey && type == other.type
    override fun hashCode(): Int = type.hashCode()
    override fun toString(): String = ClassKey::class.java.name + ": " + type
}
