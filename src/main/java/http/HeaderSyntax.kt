package http

/** The separators of an HTTP header value (RFC 7230 token delimiters and whitespace). */
object HeaderSyntax {
    @JvmField
    val separatorChars: Set<Char> =
        setOf('(', ')', '<', '>', '@', ',', ';', ':', '\\', '"', '/', '[', ']', '?', '=', '{', '}', ' ', '\t', '\n', '\r')
}
