package logging

/**
 * The HTTP client's log: every line goes to the delegate, a long one cut into pieces of at most
 * 4000 characters (a platform log drops the rest), at a newline after 3000 where there is one.
 */
class LogSink(private val delegate: (String) -> Unit) : (String) -> Unit {

    override fun invoke(message: String) {
        var rest = message
        while (rest.length > MAX_LENGTH) {
            val newline = rest.lastIndexOf('\n', MAX_LENGTH)
            val end = if (newline >= MIN_LENGTH) newline else MAX_LENGTH
            delegate(rest.substring(0, end))
            rest = rest.substring(if (end == newline) end + 1 else end)
        }
        delegate(rest)
    }

    private companion object {
        const val MAX_LENGTH = 4000
        const val MIN_LENGTH = 3000
    }
}
