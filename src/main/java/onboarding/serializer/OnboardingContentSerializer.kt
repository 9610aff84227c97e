/*
 * Maps OnboardingContent to a structure with a single element, stored under the key "result",
 * holding a list of Result values. childSerializers, serialize and deserialize all share the list
 * serializer from OnboardingContent.serializers[0]. deserialize loops until the decoder reports
 * the end of the structure and sets bit 1 if the list was read. It then hands that mask and the
 * possibly null list to the constructor.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

/** Generated serializer for [OnboardingContent]. */
@OptIn(InternalSerializationApi::class)
object OnboardingContentSerializer: GeneratedSerializer<OnboardingContent> {
public override val descriptor: SerialDescriptor get() = serialDescriptor
public override fun childSerializers(): Array<KSerializer<*>> {
    val s = arrayOfNulls<KSerializer<*>>(1)
    // The only slot is the list serializer; its index 0 matches the single element in the
    // descriptor.
    s[0] = OnboardingContent.serializers[0]
    return s as Array<KSerializer<*>>
}

public override fun typeParametersSerializers(): Array<KSerializer<*>> {
    return EMPTY_SERIALIZER_ARRAY
}

public override fun serialize(encoder: Encoder, `value`: OnboardingContent) {
    val localDescriptor = descriptor
    val localOutput = encoder.beginStructure(localDescriptor)
    // The Kotlin property list is written under element index 0, which the descriptor names
    // "result".
    localOutput.encodeSerializableElement(localDescriptor, 0, OnboardingContent.serializers[0], `value`.list)
    localOutput.endStructure(localDescriptor)
}

public override fun deserialize(decoder: Decoder): OnboardingContent {
    val localDescriptor = descriptor
    val localInput = decoder.beginStructure(localDescriptor)
    val serializers = OnboardingContent.serializers
    // Stays null, with mask 0, when the input has no "result" key.
    var localList: List<Result>? = null
    // bit n is set once element n has been read
    var bitMask0 = 0
    var hasMore = true
    while (hasMore) {
        val index = localInput.decodeElementIndex(localDescriptor)
        when (index) {
            -1 -> {
                hasMore = false
            }
            0 -> {
                bitMask0 = bitMask0 or 1
                // The earlier list is passed as the previous value if "result" appears twice, and
                // the decoded value is cast to List<Result>.
                localList = localInput.decodeSerializableElement(localDescriptor, 0, serializers[0], localList) as List<Result>
            }
            else -> {
                // Any index other than 0 fails decoding with UnknownFieldException.
                throw UnknownFieldException(index)
            }
        }
    }

    localInput.endStructure(localDescriptor)
    return OnboardingContent(bitMask0, localList)
}

/**
 * One element, keyed "result" and marked not optional.
 */
private val serialDescriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("ru.yandex.team.app.clean.features.onboarding.data.dto.OnboardingContent", this, 1).apply { addElement("result", false) }
}
