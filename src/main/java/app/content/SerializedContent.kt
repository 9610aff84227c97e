package app.content

import kotlinx.serialization.KSerializer

/**
 * Pairs a content serializer with a name; both are fixed once constructed.
 */
class SerializedContent(contentSerializer: KSerializer<*>, @JvmField val name: String) {
    @JvmField
    val serializer: KSerializer<*> = contentSerializer
}
