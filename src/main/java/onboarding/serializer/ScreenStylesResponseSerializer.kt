/*
 * Converts a ScreenStylesResponse to and from an eight-element structure in which every element is
 * nullable and optional. The elements are three colour strings, two alignment-related values, an
 * image position, an Int line clamp and a font size. The non-string serializers come from
 * ScreenStylesResponse.serializers at indices 2, 3, 5 and 7, shared by childSerializers, serialize
 * and deserialize. The locals for elements 5 and 7 use the import aliases ImagePosition and
 * ExtraValueFontSize, which name PageLoadAction and FontSize from this package. An input with none
 * of the keys decodes to all nulls with mask 0.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.serializer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import onboarding.serializer.FontSize as ExtraValueFontSize
import onboarding.serializer.PageLoadAction as ImagePosition

/** Generated serializer for [ScreenStylesResponse]. */
@OptIn(InternalSerializationApi::class)
object ScreenStylesResponseSerializer: GeneratedSerializer<ScreenStylesResponse> {
public override val descriptor: SerialDescriptor get() = serialDescriptor
/**
 * Every slot is wrapped in nullable because every element may be null. Slots 2, 3, 5 and 7 take
 * the same ScreenStylesResponse.serializers entries that serialize and deserialize use.
 */
public override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = ScreenStylesResponse.serializers
    val s = arrayOfNulls<KSerializer<*>>(8)
    s[0] = StringSerializer.nullable
    s[1] = StringSerializer.nullable
    s[2] = serializers[2].nullable
    s[3] = serializers[3].nullable
    s[4] = StringSerializer.nullable
    s[5] = serializers[5].nullable
    s[6] = IntSerializer.nullable
    s[7] = serializers[7].nullable
    return s as Array<KSerializer<*>>
}

public override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
}

public override fun serialize(encoder: Encoder, `value`: ScreenStylesResponse) {
    val localDescriptor = descriptor
    val localOutput = encoder.beginStructure(localDescriptor)
    // Each of the eight elements is written only if it is non-null or the encoder asks for
    // defaults. An all-null value sent through an encoder that skips defaults therefore produces
    // an empty structure.
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 0) || `value`.backgroundColor != null) localOutput.encodeNullableSerializableElement(localDescriptor, 0, StringSerializer, `value`.backgroundColor)
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 1) || `value`.progressColor != null) localOutput.encodeNullableSerializableElement(localDescriptor, 1, StringSerializer, `value`.progressColor)
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 2) || `value`.textVerticalAlign != null) localOutput.encodeNullableSerializableElement(localDescriptor, 2, ScreenStylesResponse.serializers[2], `value`.textVerticalAlign)
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 3) || `value`.textHorizAlign != null) localOutput.encodeNullableSerializableElement(localDescriptor, 3, ScreenStylesResponse.serializers[3], `value`.textHorizAlign)
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 4) || `value`.textColor != null) localOutput.encodeNullableSerializableElement(localDescriptor, 4, StringSerializer, `value`.textColor)
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 5) || `value`.imagePosition != null) localOutput.encodeNullableSerializableElement(localDescriptor, 5, ScreenStylesResponse.serializers[5], `value`.imagePosition)
    // The line clamp is a nullable Int sent through IntSerializer;
    // encodeNullableSerializableElement writes a null itself when defaults are encoded.
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 6) || `value`.extraValueLineClamp != null) localOutput.encodeNullableSerializableElement(localDescriptor, 6, IntSerializer, `value`.extraValueLineClamp)
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 7) || `value`.extraValueFontSize != null) localOutput.encodeNullableSerializableElement(localDescriptor, 7, ScreenStylesResponse.serializers[7], `value`.extraValueFontSize)
    localOutput.endStructure(localDescriptor)
}

public override fun deserialize(decoder: Decoder): ScreenStylesResponse {
    val localDescriptor = descriptor
    val localInput = decoder.beginStructure(localDescriptor)
    val serializers = ScreenStylesResponse.serializers
    // All eight locals start null, which is also the result for any key missing from the input.
    var localBackgroundColor: String? = null
    var localProgressColor: String? = null
    var localTextVerticalAlign: Alignment? = null
    var localTextHorizAlign: TextSize? = null
    var localTextColor: String? = null
    var localImagePosition: ImagePosition? = null
    var localExtraValueLineClamp: Int? = null
    var localExtraValueFontSize: ExtraValueFontSize? = null
    // bit n is set once element n has been read
    var bitMask0 = 0
    var hasMore = true
    while (hasMore) {
        // -1 ends the loop; any other return is a descriptor index, in input order.
        val index = localInput.decodeElementIndex(localDescriptor)
        when (index) {
            -1 -> {
                hasMore = false
            }
            0 -> {
                bitMask0 = bitMask0 or 1
                localBackgroundColor = localInput.decodeNullableSerializableElement(localDescriptor, 0, StringSerializer, localBackgroundColor)
            }
            1 -> {
                bitMask0 = bitMask0 or 2
                localProgressColor = localInput.decodeNullableSerializableElement(localDescriptor, 1, StringSerializer, localProgressColor)
            }
            2 -> {
                bitMask0 = bitMask0 or 4
                // Decoded with serializers[2] and cast to Alignment?; the mask bit is set even
                // when the input holds an explicit null.
                localTextVerticalAlign = localInput.decodeNullableSerializableElement(localDescriptor, 2, serializers[2], localTextVerticalAlign) as Alignment?
            }
            3 -> {
                bitMask0 = bitMask0 or 8
                localTextHorizAlign = localInput.decodeNullableSerializableElement(localDescriptor, 3, serializers[3], localTextHorizAlign) as TextSize?
            }
            4 -> {
                bitMask0 = bitMask0 or 16
                localTextColor = localInput.decodeNullableSerializableElement(localDescriptor, 4, StringSerializer, localTextColor)
            }
            5 -> {
                bitMask0 = bitMask0 or 32
                // Decoded with serializers[5] and cast through the ImagePosition alias.
                localImagePosition = localInput.decodeNullableSerializableElement(localDescriptor, 5, serializers[5], localImagePosition) as ImagePosition?
            }
            6 -> {
                bitMask0 = bitMask0 or 64
                // Decoded with IntSerializer, so a non-integer value here fails inside the decoder
                // rather than in this method.
                localExtraValueLineClamp = localInput.decodeNullableSerializableElement(localDescriptor, 6, IntSerializer, localExtraValueLineClamp)
            }
            7 -> {
                bitMask0 = bitMask0 or 128
                // Decoded with serializers[7] and cast through the ExtraValueFontSize alias.
                localExtraValueFontSize = localInput.decodeNullableSerializableElement(localDescriptor, 7, serializers[7], localExtraValueFontSize) as ExtraValueFontSize?
            }
            else -> {
                // An index outside 0..7 aborts decoding with UnknownFieldException.
                throw UnknownFieldException(index)
            }
        }
    }

    localInput.endStructure(localDescriptor)
    // Example: input with only backgroundColor and textColor gives mask 1 + 16 = 17, and the other
    // six values stay null.
    return ScreenStylesResponse(bitMask0, localBackgroundColor, localProgressColor, localTextVerticalAlign, localTextHorizAlign, localTextColor, localImagePosition, localExtraValueLineClamp, localExtraValueFontSize)
}

/**
 * Keys in index order, each marked true so that every element is optional.
 */
private val serialDescriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.onboarding.data.dto.OnboardingScreenStylesResponse", this, 8).apply { addElement("backgroundColor", true); addElement("progressColor", true); addElement("textVerticalAlign", true); addElement("textHorizAlign", true); addElement("textColor", true); addElement("imagePosition", true); addElement("extraValueLineClamp", true); addElement("extraValueFontSize", true) }
}
