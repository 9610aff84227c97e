package dg

/**
 * The web screens' load errors (AppComponent2 case 82): each web screen puts its last error under
 * its own key and clears it when it goes away; a bug report sends the latest one.
 */
class ErrorReporter {
    val bugs = LinkedHashMap<Int, Any>()

    fun putError(hash: Int, error: Any) {
        // Re-put last, so the latest error is the last entry.
        bugs.remove(hash)
        bugs[hash] = error
    }

    fun clearError(hash: Int) {
        bugs.remove(hash)
    }
}
