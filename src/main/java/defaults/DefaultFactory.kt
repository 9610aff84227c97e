package defaults

/** Makes the default store: a new, empty map of unbounded size. */
object DefaultFactory {
    @JvmStatic
    fun create(): MutableMap<Any?, Any?> = LinkedHashMap()
}
