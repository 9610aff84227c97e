package binding

/**
 * The HTTP client's log bound to the platform log class (android.util.Log, reached by reflection
 * so the code also loads where it is absent): each line is logged at INFO under the tag
 * "HttpClient"; if the call fails the line goes to the fallback.
 */
class Binding(logClass: Class<*>, private val fallback: (String) -> Unit) : (String) -> Unit {

    private val info = logClass.getDeclaredMethod("i", String::class.java, String::class.java)

    override fun invoke(message: String) {
        try {
            info.invoke(null, "HttpClient", message)
        } catch (e: Exception) {
            fallback(message)
        }
    }
}
