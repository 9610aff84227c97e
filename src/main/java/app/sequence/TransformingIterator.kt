package app.sequence

/**
 * Iterates the source sequence once, applying the transformer to each element as it is read.
 */
class TransformingIterator<T, R>(private val source: TransformingSequence<T, R>) : Iterator<R> {
    private val iterator = source.sequence.iterator()

    override fun hasNext(): Boolean = iterator.hasNext()

    override fun next(): R = source.transformer(iterator.next())
}
