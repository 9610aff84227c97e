/*
 * Hands out stored values by class, walking a cursor forward over matches; equality, hash and text
 * ignore the cursor.
 */
package app.params

import kotlin.reflect.KClass

open class ParameterHolder(
    val values: List<Any?> = ArrayList(),
) {
    val preferFirst: Boolean? = null

    var index: Int = 0

    /**
     * Only the element at the cursor is checked. The cursor stops at the last element, so that
     * element can match again and again. An empty list makes values[index] throw.
     */
    fun nextMatch(clazz: KClass<*>): Any? {
        val match = values[index].takeIf { clazz.isInstance(it) }
        if (match != null && index < values.lastIndex) {
            index++
        }
        return match
    }

    open fun findByClass(clazz: KClass<*>): Any? {
        if (values.isEmpty()) return null

        return if (preferFirst != null) {
            if (preferFirst == true) {
                nextMatch(clazz)
            } else {
                values.firstOrNull { clazz.isInstance(it) }
            }
        } else {
            // With ["a", 1], asking for Int misses at cursor 0, scans the list to return 1 and
            // leaves the cursor at 0.
            nextMatch(clazz) ?: values.firstOrNull { clazz.isInstance(it) }
        }
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ParameterHolder) return false

        return values == other.values && preferFirst == other.preferFirst
    }

    final override fun hashCode(): Int {
        var result = values.hashCode()
        result = 31 * result + (preferFirst?.hashCode() ?: 0)
        return result
    }

    final override fun toString() = "DefinitionParameters${values.toList()}"
}
