package noop

/** The log that drops every line. */
object NoopLogger : (String) -> Unit {
    override fun invoke(message: String) {
    }
}
