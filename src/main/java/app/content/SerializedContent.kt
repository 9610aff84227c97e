package app.content

import kotlinx.serialization.KSerializer

/**
 * Pairs a content serializer with a name; both are fixed once constructed.
 */
class SerializedContent(contentSerializer: KSerializer<*>, @JvmField val name: String) : Comparable<SerializedContent> {
    @JvmField
    val serializer: KSerializer<*> = contentSerializer

    /** Features are locked in name order (CachingFeatureProvider), so overlapping loads never deadlock. */
    override fun compareTo(other: SerializedContent): Int = name.compareTo(other.name)
}
