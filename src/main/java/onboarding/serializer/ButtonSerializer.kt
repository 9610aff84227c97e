/*
 * Converts a Button to and from any kotlinx.serialization format as a seven-element structure: two
 * ints, four strings and a type value whose serializer is taken from Button.serializers. The
 * private descriptor fixes each element's index and key. childSerializers, serialize and
 * deserialize all address elements by those same indices 0 to 6, so reordering or adding an
 * element means changing all four places together. serialize writes the elements in index order.
 * deserialize accepts them in whatever order the decoder yields, records each index it sees in a
 * bit mask, and passes that mask with the collected values to Button's constructor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package onboarding.serializer

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/** Generated serializer for [Button]. */
@OptIn(InternalSerializationApi::class)
object ButtonSerializer: GeneratedSerializer<Button> {
public override val descriptor: SerialDescriptor get() = serialDescriptor
/**
 * Slot n must hold the serializer for descriptor element n. Slot 6 reuses the type serializer from
 * Button.serializers, the same one that serialize and deserialize use. All seven slots are filled,
 * so the unchecked cast never exposes a null entry.
 */
public override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = Button.serializers
    val s = arrayOfNulls<KSerializer<*>>(7)
    s[0] = IntSerializer
    s[1] = IntSerializer
    s[2] = StringSerializer
    s[3] = StringSerializer
    s[4] = StringSerializer
    s[5] = StringSerializer
    s[6] = serializers[6]
    return s as Array<KSerializer<*>>
}

public override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
}

/**
 * The descriptor marks all seven elements as required, so each one is written with no default
 * check.
 */
public override fun serialize(encoder: Encoder, `value`: Button) {
    val localDescriptor = descriptor
    val localOutput = encoder.beginStructure(localDescriptor)
    localOutput.encodeIntElement(localDescriptor, 0, `value`.id)
    localOutput.encodeIntElement(localDescriptor, 1, `value`.position)
    localOutput.encodeStringElement(localDescriptor, 2, `value`.titleRu)
    localOutput.encodeStringElement(localDescriptor, 3, `value`.titleEn)
    localOutput.encodeStringElement(localDescriptor, 4, `value`.actionType)
    localOutput.encodeStringElement(localDescriptor, 5, `value`.actionValue)
    localOutput.encodeSerializableElement(localDescriptor, 6, Button.serializers[6], `value`.type)
    localOutput.endStructure(localDescriptor)
}

public override fun deserialize(decoder: Decoder): Button {
    val localDescriptor = descriptor
    val localInput = decoder.beginStructure(localDescriptor)
    val serializers = Button.serializers
    // An element absent from the input keeps this start value, 0 or null, and its mask bit stays
    // clear.
    var localId = 0
    var localPosition = 0
    var localTitleRu: String? = null
    var localTitleEn: String? = null
    var localActionType: String? = null
    var localActionValue: String? = null
    var localType: ItemStyle? = null
    // bit n is set once element n has been read
    var bitMask0 = 0
    var hasMore = true
    while (hasMore) {
        // decodeElementIndex returns -1 once the structure is exhausted; any other value is the
        // descriptor index of the next key found, in input order.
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
                localPosition = localInput.decodeIntElement(localDescriptor, 1)
            }
            2 -> {
                bitMask0 = bitMask0 or 4
                localTitleRu = localInput.decodeStringElement(localDescriptor, 2)
            }
            3 -> {
                bitMask0 = bitMask0 or 8
                localTitleEn = localInput.decodeStringElement(localDescriptor, 3)
            }
            4 -> {
                bitMask0 = bitMask0 or 16
                localActionType = localInput.decodeStringElement(localDescriptor, 4)
            }
            5 -> {
                bitMask0 = bitMask0 or 32
                localActionValue = localInput.decodeStringElement(localDescriptor, 5)
            }
            6 -> {
                bitMask0 = bitMask0 or 64
                // The current localType is passed as the previous value in case the key repeats,
                // and the result is cast to ItemStyle.
                localType = localInput.decodeSerializableElement(localDescriptor, 6, serializers[6], localType) as ItemStyle
            }
            else -> {
                // Any index outside 0..6 aborts decoding with UnknownFieldException carrying that
                // index.
                throw UnknownFieldException(index)
            }
        }
    }

    localInput.endStructure(localDescriptor)
    // Example: input with all seven keys sets bits 1, 2, 4 through 64, giving mask 127. Input
    // without actionValue gives 127 - 32 = 95, with localActionValue still null; the constructor
    // receives both the mask and the null.
    return Button(bitMask0, localId, localPosition, localTitleRu, localTitleEn, localActionType, localActionValue, localType)
}

/**
 * The keys are added in index order, and the false argument marks each of the seven as not
 * optional.
 */
private val serialDescriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.onboarding.data.dto.OnboardingContent.Result.Screen.Button", this, 7).apply { addElement("id", false); addElement("position", false); addElement("titleRu", false); addElement("titleEn", false); addElement("actionType", false); addElement("actionValue", false); addElement("type", false) }
}
