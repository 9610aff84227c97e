/*
 * Converts a Result to and from a nine-element structure: id, name, status, a list of screens, an
 * Android flag, optional minimum and maximum AndroidVersion values, a startup flag, and a reading
 * time in seconds. The descriptor marks only the two version elements as optional. serialize
 * writes those two only when they are non-null or the encoder asks for defaults, and it writes the
 * other seven every time. deserialize gathers elements in any order into locals, sets bit n of a
 * mask for each index n it reads, and builds Result from the mask and the locals.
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
import model.AndroidVersion

/** Generated serializer for [Result]. */
@OptIn(InternalSerializationApi::class)
object ResultSerializer: GeneratedSerializer<Result> {
public override val descriptor: SerialDescriptor get() = serialDescriptor
/**
 * Slots 5 and 6 wrap the AndroidVersion serializers in nullable so that a null version can be
 * described. Slot 3 is the screens list serializer. Each slot index equals its descriptor element
 * index.
 */
public override fun childSerializers(): Array<KSerializer<*>> {
    val serializers = Result.serializers
    val s = arrayOfNulls<KSerializer<*>>(9)
    s[0] = IntSerializer
    s[1] = StringSerializer
    s[2] = StringSerializer
    s[3] = serializers[3]
    s[4] = BooleanSerializer
    s[5] = serializers[5].nullable
    s[6] = serializers[6].nullable
    s[7] = BooleanSerializer
    s[8] = IntSerializer
    return s as Array<KSerializer<*>>
}

public override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
}

public override fun serialize(encoder: Encoder, `value`: Result) {
    val localDescriptor = descriptor
    val localOutput = encoder.beginStructure(localDescriptor)
    localOutput.encodeIntElement(localDescriptor, 0, `value`.id)
    localOutput.encodeStringElement(localDescriptor, 1, `value`.name)
    localOutput.encodeStringElement(localDescriptor, 2, `value`.status)
    localOutput.encodeSerializableElement(localDescriptor, 3, Result.serializers[3], `value`.screens)
    localOutput.encodeBooleanElement(localDescriptor, 4, `value`.androidEnabled)
    // Example: a null minAndroidVersion with an encoder that skips defaults leaves element 5 out
    // of the output entirely. A non-null version is always written, whatever the encoder's
    // setting.
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 5) || `value`.minAndroidVersion != null) localOutput.encodeNullableSerializableElement(localDescriptor, 5, Result.serializers[5], `value`.minAndroidVersion)
    // Same rule as element 5, applied to maxAndroidVersion.
    if (localOutput.shouldEncodeElementDefault(localDescriptor, 6) || `value`.maxAndroidVersion != null) localOutput.encodeNullableSerializableElement(localDescriptor, 6, Result.serializers[6], `value`.maxAndroidVersion)
    localOutput.encodeBooleanElement(localDescriptor, 7, `value`.showOnStartup)
    localOutput.encodeIntElement(localDescriptor, 8, `value`.progressTimeToReadSec)
    localOutput.endStructure(localDescriptor)
}

public override fun deserialize(decoder: Decoder): Result {
    val localDescriptor = descriptor
    val localInput = decoder.beginStructure(localDescriptor)
    val serializers = Result.serializers
    var localId = 0
    var localName: String? = null
    var localStatus: String? = null
    var localScreens: List<Screen>? = null
    // Primitive locals start at false or 0, so a missing boolean or int element reaches the
    // constructor as that value with its bit clear.
    var localAndroidEnabled = false
    var localMinAndroidVersion: AndroidVersion? = null
    var localMaxAndroidVersion: AndroidVersion? = null
    var localShowOnStartup = false
    var localProgressTimeToReadSec = 0
    // bit n is set once element n has been read
    var bitMask0 = 0
    var hasMore = true
    while (hasMore) {
        // Returns -1 after the last key, which ends the loop; keys may come in any order.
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
                localName = localInput.decodeStringElement(localDescriptor, 1)
            }
            2 -> {
                bitMask0 = bitMask0 or 4
                localStatus = localInput.decodeStringElement(localDescriptor, 2)
            }
            3 -> {
                bitMask0 = bitMask0 or 8
                // A repeated "screens" key passes the list already read as the previous value; the
                // result is cast to List<Screen>.
                localScreens = localInput.decodeSerializableElement(localDescriptor, 3, serializers[3], localScreens) as List<Screen>
            }
            4 -> {
                bitMask0 = bitMask0 or 16
                localAndroidEnabled = localInput.decodeBooleanElement(localDescriptor, 4)
            }
            5 -> {
                bitMask0 = bitMask0 or 32
                // The bit is set before decoding, so an explicit null in the input still marks
                // element 5 as present; the mask records keys seen, not non-null values.
                localMinAndroidVersion = localInput.decodeNullableSerializableElement(localDescriptor, 5, serializers[5], localMinAndroidVersion) as AndroidVersion?
            }
            6 -> {
                bitMask0 = bitMask0 or 64
                localMaxAndroidVersion = localInput.decodeNullableSerializableElement(localDescriptor, 6, serializers[6], localMaxAndroidVersion) as AndroidVersion?
            }
            7 -> {
                bitMask0 = bitMask0 or 128
                localShowOnStartup = localInput.decodeBooleanElement(localDescriptor, 7)
            }
            8 -> {
                bitMask0 = bitMask0 or 256
                localProgressTimeToReadSec = localInput.decodeIntElement(localDescriptor, 8)
            }
            else -> {
                // An index outside 0..8 aborts decoding with UnknownFieldException.
                throw UnknownFieldException(index)
            }
        }
    }

    localInput.endStructure(localDescriptor)
    // Example: all nine keys give mask 511. Leaving out both version keys gives 511 - 32 - 64 =
    // 415, with both versions null.
    return Result(bitMask0, localId, localName, localStatus, localScreens, localAndroidEnabled, localMinAndroidVersion, localMaxAndroidVersion, localShowOnStartup, localProgressTimeToReadSec)
}

/**
 * Keys in index order; true appears only for minAndroidVersion and maxAndroidVersion, the sole
 * optional elements.
 */
private val serialDescriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.onboarding.data.dto.OnboardingContent.Result", this, 9).apply { addElement("id", false); addElement("name", false); addElement("status", false); addElement("screens", false); addElement("androidEnabled", false); addElement("minAndroidVersion", true); addElement("maxAndroidVersion", true); addElement("showOnStartup", false); addElement("progressTimeToReadSec", false) }
}
