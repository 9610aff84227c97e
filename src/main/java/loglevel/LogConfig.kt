package loglevel

/**
 * The plain log of the HTTP client, used where the platform log cannot be had: each line goes to
 * standard output with its priority (android.util.Log's numbers, 4 = INFO).
 */
class LogConfig(private val priority: Int) : (String) -> Unit {
    override fun invoke(message: String) {
        println("HttpClient[$priority]: $message")
    }
}
