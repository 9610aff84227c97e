package parsing

/** Reads a JSON number that is a whole number as a Long. */
object PrimaryNumberParsing {
    fun parseOrNull(text: String): Number? = text.toLongOrNull()
}
