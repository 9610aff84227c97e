/*
 * Holds one important contact, made of an avatar, a login and a full name, and is serialized by
 * ItemSerializer. The internal constructor takes the decoder's bit mask and nullable values, and a
 * mask of 7 means all three elements were read.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.search2

import app.ui.compose2.SessionInfo as Image
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ImportantContactsWidgetDataItemVO(val avatar: Image, val login: String, val fullName: String) {
    // Used by the serializer; all three fields must have been read
    internal constructor(seen: Int, avatar: Image?, login: String?, fullName: String?) : this(
        avatar.also {
            // The mask is checked inside also, before any !! runs; for example, seen 5 (avatar and
            // fullName, no login) gives 5 and 7 = 5, not 7, so the missing-field exception is
            // thrown.
            if (7 != (seen and 7)) throwMissingFieldException(seen, 7, ItemSerializer.descriptor)
        }!!,
        login!!,
        fullName!!
    )

    companion object {
        // Entries line up with element indices; only avatar has its own, polymorphic serializer,
        // and the two null entries are for the string elements.
        @JvmField
        val serializers = arrayOf<KSerializer<*>?>(kotlinx.serialization.PolymorphicSerializer(Image::class), null, null)
    }
}
