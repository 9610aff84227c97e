/*
 * Encodes and decodes StaticConfigPlatform as six elements: one Boolean flag at index 1 and five
 * strings. The flag is the only optional element. The decoder starts it at false and leaves it out
 * of the required mask, and the encoder omits it when it is false unless the format asks for
 * defaults, so a false value round-trips through its absence. Each of the five strings must be
 * present, or decoding throws after endStructure.
 */
package app.icons

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder.Companion.DECODE_DONE
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.throwMissingFieldException

@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
internal object StaticConfigPlatformSerializer : GeneratedSerializer<StaticConfigPlatform> {

    /**
     * Element order fixes indices 0 to 5, which the decode branches, the mask bits and the encode
     * calls all rely on; darkTheme at index 1 is the only element declared optional.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.yandex.team.app.clean.webview.data.YTeamConfigRepository.StaticConfigPlatform") {
            element("id", String.serializer().descriptor, isOptional = false)
            element("darkTheme", Boolean.serializer().descriptor, isOptional = true)
            element("bundleVersion", String.serializer().descriptor, isOptional = false)
            element("appVersion", String.serializer().descriptor, isOptional = false)
            element("lang", String.serializer().descriptor, isOptional = false)
            element("deviceId", String.serializer().descriptor, isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Same order as the descriptor: index 1 is the Boolean and every other entry is a string.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            Boolean.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer(),
            String.serializer()
        )
    }

    override fun deserialize(
        decoder: Decoder
    ): StaticConfigPlatform {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        var id: String? = null
        // Starts at false, which is the value kept when the input has no darkTheme element, since
        // that element is not required.
        var darkTheme = false
        var bundleVersion: String? = null
        var appVersion: String? = null
        var lang: String? = null
        var deviceId: String? = null

        // Bit n is set when element n is read, so bit 1 (0b10) tracks darkTheme and bits 0 and 2
        // to 5 track the required strings.
        var localState = 0
        var isRead = true
        while (isRead) {
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                DECODE_DONE -> isRead = false
                0 -> {
                    val decodedId = compositeDecoder.decodeStringElement(serialDesc, 0)
                    id = decodedId
                    localState = localState or 0b1
                }
                1 -> {
                    val decodedDarkTheme = compositeDecoder.decodeBooleanElement(serialDesc, 1)
                    darkTheme = decodedDarkTheme
                    localState = localState or 0b10
                }
                2 -> {
                    val decodedBundleVersion = compositeDecoder.decodeStringElement(serialDesc, 2)
                    bundleVersion = decodedBundleVersion
                    localState = localState or 0b100
                }
                3 -> {
                    val decodedAppVersion = compositeDecoder.decodeStringElement(serialDesc, 3)
                    appVersion = decodedAppVersion
                    localState = localState or 0b1000
                }
                4 -> {
                    val decodedLang = compositeDecoder.decodeStringElement(serialDesc, 4)
                    lang = decodedLang
                    localState = localState or 0b10000
                }
                5 -> {
                    val decodedDeviceId = compositeDecoder.decodeStringElement(serialDesc, 5)
                    deviceId = decodedDeviceId
                    localState = localState or 0b100000
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        compositeDecoder.endStructure(serialDesc)
        // Every element except darkTheme is required
        if ((localState and 0b111101) != 0b111101) {
            // Example: input missing lang and darkTheme gives localState 0b101101, and 0b101101
            // and 0b111101 stays 0b101101, which is not equal to the mask, so this throws. Missing
            // only darkTheme gives 0b111101 and passes.
            throwMissingFieldException(localState, 0b111101, serialDesc)
        }
        // None of the !! operators can fail here, because the mask check has just proven that each
        // string was assigned.
        return StaticConfigPlatform(
            id = id!!,
            darkTheme = darkTheme,
            bundleVersion = bundleVersion!!,
            appVersion = appVersion!!,
            lang = lang!!,
            deviceId = deviceId!!
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: StaticConfigPlatform
    ) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)

        compositeEncoder.encodeStringElement(serialDesc, 0, value.id)
        // With darkTheme false and an encoder that skips defaults, nothing is written for index 1;
        // decoding that output leaves darkTheme at its false start value.
        if (compositeEncoder.shouldEncodeElementDefault(serialDesc, 1) || value.darkTheme) compositeEncoder.encodeBooleanElement(serialDesc, 1, value.darkTheme)
        compositeEncoder.encodeStringElement(serialDesc, 2, value.bundleVersion)
        compositeEncoder.encodeStringElement(serialDesc, 3, value.appVersion)
        compositeEncoder.encodeStringElement(serialDesc, 4, value.lang)
        compositeEncoder.encodeStringElement(serialDesc, 5, value.deviceId)
        compositeEncoder.endStructure(serialDesc)
    }
}
