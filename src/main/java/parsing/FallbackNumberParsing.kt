package parsing

/** Reads any other JSON number as a Double. */
object FallbackNumberParsing {
    fun parseOrNull(text: String): Number? = text.toDoubleOrNull()
}
