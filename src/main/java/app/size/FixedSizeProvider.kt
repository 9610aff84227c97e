/*
 * Always returns the same Size; two providers are equal when their sizes are equal, consistent
 * with hashCode.
 */
package app.size

class FixedSizeProvider(
    private val size: Size,
) : SizeProvider {
    override suspend fun getSize(): Size = size

    override fun equals(other: Any?): Boolean =
        this === other || other is FixedSizeProvider && size == other.size

    override fun hashCode(): Int = size.hashCode()
}
