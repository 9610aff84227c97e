package strings

/** The text, or null when it is null or blank. */
fun normalize(text: String?): String? = text?.takeIf { it.isNotBlank() }
