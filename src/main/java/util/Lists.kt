package util

/** A read-only list view of an array, as the static tables build their lists. */
object Lists {
    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.asList()
}
