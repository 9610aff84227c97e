/*
 * Encodes and decodes ServiceModel as a fourteen-element structure. The descriptor assigns each
 * property an index and marks localIcon and the last three elements as optional. serialize writes
 * elements in index order and skips an optional one that equals its default, unless the format
 * asks for defaults. deserialize accepts elements in whatever order the input yields and sets bit
 * 1 shl index for each. It then passes the mask to ServiceModel's checking constructor, which
 * throws on missing required elements and restores defaults for absent optional ones.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.services.visibility

import kotlinx.serialization.encoding.Decoder as ValueCursor
import kotlinx.serialization.encoding.Encoder as ValueEditor
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.internal.BooleanSerializer
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.IntSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer as Serializer
import kotlinx.serialization.UnknownFieldException

internal object ServiceSerializer : GeneratedSerializer<ServiceModel> {
    /**
     * The array order must follow the descriptor indices. Slots 8, 9 and 12 reuse the companion's
     * serializers, with slot 12 wrapped as nullable. The nullable wrappers on 5, 11, 12 and 13 let
     * those elements carry an explicit null.
     */
    override fun childSerializers(): Array<Serializer<*>> = ServiceModel.serializers.let {
        arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, IntSerializer.nullable, StringSerializer, StringSerializer, it[8]!!, it[9]!!, ServiceVisibilitySerializer, BooleanSerializer.nullable, (it[12] as Serializer<Any>).nullable, ServicePushSettingsSerializer.nullable
        )
    }

    override fun typeParametersSerializers(): Array<Serializer<*>> = emptyArray()

    /**
     * The count 14 must equal the number of addElement calls. Each name's position is the index
     * used by serialize, by deserialize and by the mask bits, so moving one entry shifts all
     * three.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor(
        "ru.yandex.team.app.clean.features.services.data.dto.Service",
        this, 14
    ).apply {
        addElement("key", false)
        addElement("titleRu", false)
        addElement("titleEn", false)
        addElement("iconRu", false)
        addElement("iconEn", false)
        // An optional element may be missing from the input without error. Its bit then stays
        // clear, and ServiceModel's constructor supplies the default.
        addElement("localIcon", true)
        addElement("mainHost", false)
        addElement("startRoute", false)
        addElement("destination", false)
        addElement("externalRoutes", false)
        addElement("visibility", false)
        addElement("needsNativeNavigationBar", true)
        addElement("headerType", true)
        addElement("pushSettings", true)
    }

    override fun serialize(encoder: ValueEditor, value: ServiceModel) {
        var output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.key)
        output.encodeStringElement(descriptor, 1, value.titleRu)
        output.encodeStringElement(descriptor, 2, value.titleEn)
        output.encodeStringElement(descriptor, 3, value.iconRu)
        output.encodeStringElement(descriptor, 4, value.iconEn)
        // localIcon is written only when it is non-null or when the format encodes defaults. An
        // omitted null decodes back to null because bit 0x20 stays clear.
        if (output.shouldEncodeElementDefault(descriptor, 5) || value.localIcon != null) output.encodeNullableSerializableElement(
            descriptor,
            5,
            IntSerializer,
            value.localIcon
        )
        output.encodeStringElement(descriptor, 6, value.mainHost)
        output.encodeStringElement(descriptor, 7, value.startRoute)
        output.encodeSerializableElement(descriptor, 8, ServiceModel.serializers[8] as Serializer<PresentationStyle>, value.destination)
        output.encodeSerializableElement(descriptor, 9, ServiceModel.serializers[9] as Serializer<List<String>>, value.externalRoutes)
        output.encodeSerializableElement(descriptor, 10, ServiceVisibilitySerializer, value.visibility)
        // The default here is false, so both true and null are written. For example, a null value
        // passes null != false and goes out as an explicit null that decodes as null. An omitted
        // element decodes as false.
        if (output.shouldEncodeElementDefault(descriptor, 11) || value.needsNativeNavigationBar != false) output.encodeNullableSerializableElement(
            descriptor, 11, BooleanSerializer,
            value.needsNativeNavigationBar
        )
        // headerType, and pushSettings below it, follow the same rule with a null default: they
        // are written only when non-null or when defaults are requested.
        if (output.shouldEncodeElementDefault(descriptor, 12) || value.headerType != null) output.encodeNullableSerializableElement(
            descriptor, 12,
            ServiceModel.serializers[12] as Serializer<ScreenVisibility>, value.headerType
        )
        if (output.shouldEncodeElementDefault(descriptor, 13) || value.pushSettings != null) output.encodeNullableSerializableElement(
            descriptor, 13,
            ServicePushSettingsSerializer, value.pushSettings
        )
        output.endStructure(descriptor)
    }


    override fun deserialize(decoder: ValueCursor): ServiceModel {
        var input = decoder.beginStructure(descriptor)
        var key: String? = null
        var titleRu: String? = null
        var titleEn: String? = null
        var iconRu: String? = null
        var iconEn: String? = null
        var localIcon: Int? = null
        var mainHost: String? = null
        var startRoute: String? = null
        var destination: PresentationStyle? = null
        var externalRoutes: List<String>? = null
        var visibility: ServiceVisibility? = null
        var needsNativeNavigationBar: Boolean? = null
        var headerType: ScreenVisibility? = null
        var pushSettings: ServiceChannel? = null
        var flags0 = 0
        var aflags0 = true
        // Each pass asks the decoder for the next element index, and -1 ends the loop. An index
        // outside 0–13 throws UnknownFieldException. A repeated element overwrites its variable,
        // and the serializable ones receive the earlier value as their previous value.
        while (aflags0) when (val index = input.decodeElementIndex(descriptor)) {
            -1 -> aflags0 = false
            0 -> {
                key = input.decodeStringElement(descriptor, 0); flags0 = flags0 or 1
            }

            1 -> {
                titleRu = input.decodeStringElement(descriptor, 1); flags0 = flags0 or 2
            }

            2 -> {
                titleEn = input.decodeStringElement(descriptor, 2); flags0 = flags0 or 4
            }

            3 -> {
                iconRu = input.decodeStringElement(descriptor, 3); flags0 = flags0 or 8
            }

            4 -> {
                iconEn = input.decodeStringElement(descriptor, 4); flags0 = flags0 or 16
            }

            5 -> {
                localIcon =
                    input.decodeNullableSerializableElement(descriptor, 5, IntSerializer, localIcon); flags0 =
                    flags0 or 32
            }

            6 -> {
                mainHost = input.decodeStringElement(descriptor, 6); flags0 = flags0 or 64
            }

            7 -> {
                startRoute = input.decodeStringElement(descriptor, 7); flags0 = flags0 or 128
            }

            // destination, externalRoutes and headerType go through the companion's serializers
            // cast to their element types. These casts are unchecked, so each slot must hold a
            // serializer of the matching type.
            8 -> {
                destination = input.decodeSerializableElement(
                    descriptor, 8, ServiceModel.serializers[8] as Serializer<PresentationStyle>,
                    destination
                ); flags0 = flags0 or 256
            }

            9 -> {
                externalRoutes = input.decodeSerializableElement(
                    descriptor, 9, ServiceModel.serializers[9] as Serializer<List<String>>,
                    externalRoutes
                ); flags0 = flags0 or 512
            }

            10 -> {
                visibility = input.decodeSerializableElement(descriptor, 10, ServiceVisibilitySerializer, visibility); flags0 = flags0 or 1024
            }

            // Bit 2048 is set even when the decoded value is null. The constructor then keeps that
            // null, whereas with the bit clear it substitutes false.
            11 -> {
                needsNativeNavigationBar = input.decodeNullableSerializableElement(
                    descriptor, 11, BooleanSerializer,
                    needsNativeNavigationBar
                ); flags0 = flags0 or 2048
            }

            12 -> {
                headerType = input.decodeNullableSerializableElement(
                    descriptor, 12, ServiceModel.serializers[12] as Serializer<ScreenVisibility>,
                    headerType
                ); flags0 = flags0 or 4096
            }

            13 -> {
                pushSettings = input.decodeNullableSerializableElement(
                    descriptor, 13, ServicePushSettingsSerializer,
                    pushSettings
                ); flags0 = flags0 or 8192
            }

            else -> throw UnknownFieldException(index)
        }
        input.endStructure(descriptor)
        // For example, input with every required element plus pushSettings gives flags0 = 2015 or
        // 8192 = 10207. The mask check passes, and localIcon, needsNativeNavigationBar and
        // headerType become null, false and null.
        return ServiceModel(
            flags0,
            key, titleRu, titleEn, iconRu, iconEn, localIcon, mainHost, startRoute, destination,
            externalRoutes, visibility, needsNativeNavigationBar, headerType, pushSettings
        )
    }
}
