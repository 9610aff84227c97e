package callbacks

/** A two-value callback with a result (an interaction's immediate action). */
fun interface BiCallback<A, B, R> {
    fun invoke(first: A, second: B): R
}
