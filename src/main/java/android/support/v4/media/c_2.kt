package android.support.v4.media

/**
 * Static helpers merged into one class by the code shrinker. Only the members the build uses are
 * here: [z], the text of an enum stored as an int code (0 = none), and [g], the failure the shrinker
 * left where an element was cast to a type that nothing implements.
 */
object c_2 {
    /** The code as written by the shrinker's unboxed-enum formatter: "null" for 0, else the number. */
    @JvmStatic
    fun z(code: Int): String = if (code == 0) "null" else code.toString()

    /** Takes the next element and gives the cast failure for it, for the caller to throw. */
    @JvmStatic
    fun g(iterator: Iterator<*>): Throwable {
        val element = iterator.next()
        return ClassCastException("${element?.javaClass?.name} cannot be cast to the expected type")
    }
}
