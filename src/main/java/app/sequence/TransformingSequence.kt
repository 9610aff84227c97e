package app.sequence

/**
 * Последовательность, которая применяет [transformer] к каждому элементу [sequence].
 */
class TransformingSequence<T, R>(
    val sequence: Sequence<T>,
    val transformer: (T) -> R
) : Sequence<R> {

    /**
     * Each call builds a new iterator, so the sequence can be iterated more than once.
     */
    override fun iterator(): Iterator<R> = TransformingIterator(this)
}
