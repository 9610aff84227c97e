/*
 * Encodes and decodes StaticConfig as a seven-element structure. It delegates the nested platform,
 * initial data and header records to their own serializers and takes the list and map serializers
 * from StaticConfig's companion array. Decoding walks the element indices the format reports,
 * keeps one bit per element in a mask, and after endStructure throws unless all seven bits are
 * set, so the class's defaults for version and token are never used here. Encoding writes every
 * element in index order and never skips a default.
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
@Suppress("UNCHECKED_CAST")
internal object StaticConfigSerializer : GeneratedSerializer<StaticConfig> {

    /**
     * Element order defines indices 0 to 6, which the decode branches, the mask bits and the
     * encode calls all rely on. Slots 1 and 4 of StaticConfig.serializers must hold the list and
     * map serializers, or the !! here throws on first use.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("ru.yandex.team.app.clean.webview.data.YTeamConfigRepository.StaticConfig") {
            element("version", String.serializer().descriptor, isOptional = false)
            element("supportedMethods", StaticConfig.serializers[1]!!.descriptor, isOptional = false)
            element("token", String.serializer().descriptor, isOptional = false)
            element("platform", StaticConfigPlatformSerializer.descriptor, isOptional = false)
            element("features", StaticConfig.serializers[4]!!.descriptor, isOptional = false)
            element("initialData", StaticConfigInitialDataSerializer.descriptor, isOptional = false)
            element("header", StaticConfigInitialDataHeaderSerializer.descriptor, isOptional = false)
        }

    override fun typeParametersSerializers(): Array<KSerializer<*>> {
        return emptyArray()
    }

    /**
     * Must list the same serializers as the descriptor, in the same index order.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            String.serializer(),
            StaticConfig.serializers[1]!!,
            String.serializer(),
            StaticConfigPlatformSerializer,
            StaticConfig.serializers[4]!!,
            StaticConfigInitialDataSerializer,
            StaticConfigInitialDataHeaderSerializer
        )
    }

    override fun deserialize(
        decoder: Decoder
    ): StaticConfig {
        val serialDesc = descriptor
        val compositeDecoder = decoder.beginStructure(serialDesc)
        // Each local starts as null and becomes non-null only in its own branch, the same branch
        // that sets its mask bit.
        val serializers = StaticConfig.serializers
        var version: String? = null
        var supportedMethods: List<String>? = null
        var token: String? = null
        var platform: StaticConfigPlatform? = null
        var features: Map<String, Boolean>? = null
        var initialData: StaticConfigInitialData? = null
        var header: StaticConfigInitialDataHeader? = null

        // Bit n stands for element n, from 0b1 for version to 0b1000000 for header, so the full
        // mask 0b1111111 is 127.
        var localState = 0
        var isRead = true
        while (isRead) {
            when (val index = compositeDecoder.decodeElementIndex(serialDesc)) {
                DECODE_DONE -> isRead = false
                0 -> {
                    val decodedVersion = compositeDecoder.decodeStringElement(serialDesc, 0)
                    version = decodedVersion
                    localState = localState or 0b1
                }
                1 -> {
                    val decodedSupportedMethods = compositeDecoder.decodeSerializableElement(serialDesc, 1, serializers[1] as KSerializer<List<String>>, supportedMethods)
                    supportedMethods = decodedSupportedMethods
                    localState = localState or 0b10
                }
                2 -> {
                    val decodedToken = compositeDecoder.decodeStringElement(serialDesc, 2)
                    token = decodedToken
                    localState = localState or 0b100
                }
                3 -> {
                    // Nested records go through their serializer objects directly; the previous
                    // value, null the first time, is passed so a format may merge a repeated
                    // element.
                    val decodedPlatform = compositeDecoder.decodeSerializableElement(serialDesc, 3, StaticConfigPlatformSerializer, platform)
                    platform = decodedPlatform
                    localState = localState or 0b1000
                }
                4 -> {
                    val decodedFeatures = compositeDecoder.decodeSerializableElement(serialDesc, 4, serializers[4] as KSerializer<Map<String, Boolean>>, features)
                    features = decodedFeatures
                    localState = localState or 0b10000
                }
                5 -> {
                    val decodedInitialData = compositeDecoder.decodeSerializableElement(serialDesc, 5, StaticConfigInitialDataSerializer, initialData)
                    initialData = decodedInitialData
                    localState = localState or 0b100000
                }
                6 -> {
                    val decodedHeader = compositeDecoder.decodeSerializableElement(serialDesc, 6, StaticConfigInitialDataHeaderSerializer, header)
                    header = decodedHeader
                    localState = localState or 0b1000000
                }
                else -> throw SerializationException("An unknown field for index $index")
            }
        }
        // Closing the structure before the mask check lets the format finish reading the object
        // even when a required element turns out to be missing.
        compositeDecoder.endStructure(serialDesc)
        // All seven elements are required
        if ((localState and 0b1111111) != 0b1111111) {
            // Example: input lacking only token leaves bit 2 clear, giving 0b1111011 (123). 123
            // and 127 stays 123, not 127, so this throws and no StaticConfig is built.
            throwMissingFieldException(localState, 0b1111111, serialDesc)
        }
        // Every !! below is backed by the mask check above, so none of them can throw at this
        // point.
        return StaticConfig(
            version = version!!,
            supportedMethods = supportedMethods!!,
            token = token!!,
            platform = platform!!,
            features = features!!,
            initialData = initialData!!,
            header = header!!
        )
    }

    override fun serialize(
        encoder: Encoder,
        value: StaticConfig
    ) {
        val serialDesc = descriptor
        val compositeEncoder = encoder.beginStructure(serialDesc)
        val serializers = StaticConfig.serializers

        // version is written even when it equals its default, and token even when it is the empty
        // string; this encoder never consults shouldEncodeElementDefault.
        compositeEncoder.encodeStringElement(serialDesc, 0, value.version)
        val supportedMethods = value.supportedMethods
        compositeEncoder.encodeSerializableElement(serialDesc, 1, serializers[1] as KSerializer<List<String>>, supportedMethods)
        val token = value.token
        compositeEncoder.encodeStringElement(serialDesc, 2, token)
        compositeEncoder.encodeSerializableElement(serialDesc, 3, StaticConfigPlatformSerializer, value.platform)
        val features = value.features
        compositeEncoder.encodeSerializableElement(serialDesc, 4, serializers[4] as KSerializer<Map<String, Boolean>>, features)
        val initialData = value.initialData
        compositeEncoder.encodeSerializableElement(serialDesc, 5, StaticConfigInitialDataSerializer, initialData)
        val header = value.header
        compositeEncoder.encodeSerializableElement(serialDesc, 6, StaticConfigInitialDataHeaderSerializer, header)
        compositeEncoder.endStructure(serialDesc)
    }
}
