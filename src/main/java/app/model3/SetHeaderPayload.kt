/*
 * Models the setHeader payload as a data class in which every field except type defaults to null,
 * plus the constructor its serializer calls with a bitmask of the fields it read. That constructor
 * throws the missing-field exception when bit 1 is clear before casting type to non-null, so a
 * payload without type fails during decoding instead of producing an object. The companion array
 * supplies, by field index, the serializers for the nested types.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.model3

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.throwMissingFieldException

/**
 * The setHeader request's payload (ru.yandex.team.app.clean.webview.ui.dto.SetHeaderPayload): only
 * type is required.
 */
@Serializable(with = SetHeaderPayloadSerializer::class)
data class SetHeaderPayload(
    val type: ScrollVisibility,
    val title: String? = null,
    val subtitle: String? = null,
    val image: String? = null,
    val customBackButtonHandling: Boolean? = null,
    val rightButtons: List<YteamSdkHeaderButton>? = null,
    val backgroundColor: SheetSurface? = null,
    val select: SetHeaderPayloadSelect? = null,
) {
    // The serializer's constructor: bit 0 of seen0 (type) must be set.
    internal constructor(
        seen0: Int, type: ScrollVisibility?, title: String?, subtitle: String?, image: String?,
        customBackButtonHandling: Boolean?, rightButtons: List<YteamSdkHeaderButton>?,
        backgroundColor: SheetSurface?, select: SetHeaderPayloadSelect?,
    ) : this(
        type.also { if (1 != (seen0 and 1)) throwMissingFieldException(seen0, 1, SetHeaderPayloadSerializer.descriptor) } as ScrollVisibility,
        title, subtitle, image, customBackButtonHandling, rightButtons, backgroundColor, select,
    )

    /**
     * Index 0 is type, 5 is rightButtons and 6 is backgroundColor, following the constructor's
     * order. If the fields are reordered without this array, a field would be paired with another
     * field's serializer.
     */
    companion object {
        /** Indexed like the fields; slots 0, 5 and 6 are the ones the serializer reads from here. */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val fieldSerializers: Array<KSerializer<*>?> = arrayOf(
            ScrollVisibility.Companion.serializer() as KSerializer<ScrollVisibility>,
            null, null, null, null,
            ListSerializer(YteamSdkHeaderButton.serializer()),
            SheetSurface.Companion.serializer() as KSerializer<SheetSurface>,
            null,
        )
    }
}
