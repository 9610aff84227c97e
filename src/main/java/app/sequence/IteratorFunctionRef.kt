package app.sequence

/**
 * Ссылка на функцию `Sequence<T>::iterator` в виде `(Sequence<T>) -> Iterator<T>`.
 */
class IteratorFunctionRef<T> : (Sequence<T>) -> Iterator<T> {
    /**
     * Returns a fresh iterator from the given sequence on every call.
     */
    override fun invoke(sequence: Sequence<T>): Iterator<T> = sequence.iterator()

    companion object {
        // Shared instance typed to Nothing, exposed as a static field for Java callers.
        @JvmField
        val iteratorRef = IteratorFunctionRef<Nothing>()
    }
}
