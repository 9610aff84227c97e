package app.content

import serialization.Serializer

/**
 * Pairs a content serializer with a name; both are fixed once constructed.
 */
class SerializedContent(contentSerializer: Serializer, @JvmField val name: String) {
    @JvmField
    val serializer: Serializer = contentSerializer
}
