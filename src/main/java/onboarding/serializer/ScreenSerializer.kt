/*
 * Converts a Screen to and from a twelve-element structure. The required elements are an int id,
 * an int position, a close-button flag and a list of buttons. Eight nullable strings cover Ru and
 * En title, description and image, plus styleJson and externalValue. All eight strings are
 * optional in the descriptor, and serialize drops any that are null unless the encoder asks for
 * defaults. deserialize reads elements in any order, sets bit n of a twelve-bit mask for each
 * index n it sees, and hands the mask and all locals to Screen's constructor.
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
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** Generated serializer for [Screen]. */
@OptIn(InternalSerializationApi::class)
object ScreenSerializer: GeneratedSerializer<Screen> {
public override val descriptor: SerialDescriptor get() = serialDescriptor
/**
 * Eight slots hold nullable string serializers, matching the optional elements. Slot 9 comes from
 * Screen.serializers for the buttons list. The slot order must stay identical to the descriptor's
 * element order.
 */
public override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = Screen.serializers
    val s = arrayOfNulls<KSerializer<*>>(12)
    s[0] = IntSerializer
    s[1] = StringSerializer.nullable
    s[2] = StringSerializer.nullable
    s[3] = StringSerializer.nullable
    s[4] = StringSerializer.nullable
    s[5] = StringSerializer.nullable
    s[6] = StringSerializer.nullable
    s[7] = IntSerializer
    s[8] = BooleanSerializer
    s[9] = serializers[9]
    s[10] = StringSerializer.nullable
    s[11] = StringSerializer.nullable
    return s as Array<KSerializer<*>>
}

public override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
}

public override fun serialize(encoder: Encoder, `value`: Screen) {
    val localDescriptor = descriptor
    val localOutput = encoder.beginStructure(localDescriptor)
    localOutput.encodeIntElement(localDescriptor, 0, `value`.id)
    // Uses plain StringSerializer because encodeNullableSerializableElement writes the null
    // itself. The guard skips a null title unless the encoder asks for defaults, and the next five
    // lines apply the same rule.
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 1) || `value`.titleRu != null) localOutput.encodeNullableSerializableElement(localDescriptor, 1, StringSerializer, `value`.titleRu)
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 2) || `value`.titleEn != null) localOutput.encodeNullableSerializableElement(localDescriptor, 2, StringSerializer, `value`.titleEn)
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 3) || `value`.descriptionRu != null) localOutput.encodeNullableSerializableElement(localDescriptor, 3, StringSerializer, `value`.descriptionRu)
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 4) || `value`.descriptionEn != null) localOutput.encodeNullableSerializableElement(localDescriptor, 4, StringSerializer, `value`.descriptionEn)
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 5) || `value`.imageRu != null) localOutput.encodeNullableSerializableElement(localDescriptor, 5, StringSerializer, `value`.imageRu)
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 6) || `value`.imageEn != null) localOutput.encodeNullableSerializableElement(localDescriptor, 6, StringSerializer, `value`.imageEn)
    // position, needsCloseButton and buttons are required, so they are written with no guard.
    localOutput.encodeIntElement(localDescriptor, 7, `value`.position)
    localOutput.encodeBooleanElement(localDescriptor, 8, `value`.needsCloseButton)
    localOutput.encodeSerializableElement(localDescriptor, 9, Screen.serializers[9], `value`.buttons)
    // styleJson and externalValue follow the same null-skipping rule as the six strings above.
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 10) || `value`.styleJson != null) localOutput.encodeNullableSerializableElement(localDescriptor, 10, StringSerializer, `value`.styleJson)
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 11) || `value`.externalValue != null) localOutput.encodeNullableSerializableElement(localDescriptor, 11, StringSerializer, `value`.externalValue)
    localOutput.endStructure(localDescriptor)
}

public override fun deserialize(decoder: Decoder): Screen {
    val localDescriptor = descriptor
    val localInput = decoder.beginStructure(localDescriptor)
    val serializers = Screen.serializers
    // Every local holds 0, false or null until its key is read; a missing element reaches the
    // constructor with that value and its bit clear.
    var localId = 0
    var localTitleRu: String? = null
    var localTitleEn: String? = null
    var localDescriptionRu: String? = null
    var localDescriptionEn: String? = null
    var localImageRu: String? = null
    var localImageEn: String? = null
    var localPosition = 0
    var localNeedsCloseButton = false
    var localButtons: List<Button>? = null
    var localStyleJson: String? = null
    var localExternalValue: String? = null
    // bit n is set once element n has been read
    var bitMask0 = 0
    var hasMore = true
    while (hasMore) {
        // -1 ends the loop; any other return is a descriptor index in input order.
        val index = localInput.decodeElementIndex(localDescriptor)
        when (index) {
            -1 -> {
                hasMore = false
            }
            0 -> {
                bitMask0 = bitMask0 or 1
                localId = localInput.decodeIntElement(localDescriptor, 0)
            }
            1 -> {
                bitMask0 = bitMask0 or 2
                // The current value is passed as the previous one for a repeated key. An explicit
                // null still sets bit 2, so the mask shows the key was present.
                localTitleRu = localInput.decodeNullableSerializableElement(localDescriptor, 1, StringSerializer, localTitleRu)
            }
            2 -> {
                bitMask0 = bitMask0 or 4
                localTitleEn = localInput.decodeNullableSerializableElement(localDescriptor, 2, StringSerializer, localTitleEn)
            }
            3 -> {
                bitMask0 = bitMask0 or 8
                localDescriptionRu = localInput.decodeNullableSerializableElement(localDescriptor, 3, StringSerializer, localDescriptionRu)
            }
            4 -> {
                bitMask0 = bitMask0 or 16
                localDescriptionEn = localInput.decodeNullableSerializableElement(localDescriptor, 4, StringSerializer, localDescriptionEn)
            }
            5 -> {
                bitMask0 = bitMask0 or 32
                localImageRu = localInput.decodeNullableSerializableElement(localDescriptor, 5, StringSerializer, localImageRu)
            }
            6 -> {
                bitMask0 = bitMask0 or 64
                localImageEn = localInput.decodeNullableSerializableElement(localDescriptor, 6, StringSerializer, localImageEn)
            }
            7 -> {
                bitMask0 = bitMask0 or 128
                localPosition = localInput.decodeIntElement(localDescriptor, 7)
            }
            8 -> {
                bitMask0 = bitMask0 or 256
                localNeedsCloseButton = localInput.decodeBooleanElement(localDescriptor, 8)
            }
            9 -> {
                bitMask0 = bitMask0 or 512
                // The buttons list uses serializers[9], the same serializer as childSerializers
                // slot 9, and is cast to List<Button>.
                localButtons = localInput.decodeSerializableElement(localDescriptor, 9, serializers[9], localButtons) as List<Button>
            }
            10 -> {
                bitMask0 = bitMask0 or 1024
                localStyleJson = localInput.decodeNullableSerializableElement(localDescriptor, 10, StringSerializer, localStyleJson)
            }
            11 -> {
                bitMask0 = bitMask0 or 2048
                localExternalValue = localInput.decodeNullableSerializableElement(localDescriptor, 11, StringSerializer, localExternalValue)
            }
            else -> {
                // Any index outside 0..11 fails decoding with UnknownFieldException.
                throw UnknownFieldException(index)
            }
        }
    }

    localInput.endStructure(localDescriptor)
    // Example: input holding only id, position, needsCloseButton and buttons gives mask 1 + 128 +
    // 256 + 512 = 897, with all eight strings null. All twelve keys give 4095.
    return Screen(bitMask0, localId, localTitleRu, localTitleEn, localDescriptionRu, localDescriptionEn, localImageRu, localImageEn, localPosition, localNeedsCloseButton, localButtons, localStyleJson, localExternalValue)
}

/**
 * Keys in index order. Only id, position, needsCloseButton and buttons are marked false
 * (required); the eight nullable strings are marked true (optional).
 */
private val serialDescriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.onboarding.data.dto.OnboardingContent.Result.Screen", this, 12).apply { addElement("id", false); addElement("titleRu", true); addElement("titleEn", true); addElement("descriptionRu", true); addElement("descriptionEn", true); addElement("imageRu", true); addElement("imageEn", true); addElement("position", false); addElement("needsCloseButton", false); addElement("buttons", false); addElement("styleJson", true); addElement("externalValue", true) }
}
