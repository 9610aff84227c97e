package app.services.visibility

import app.rendering.values.ValueCursor
import app.rendering.values.ValueEditor
import builtins.SerializerBuilders
import internal.serializers.BooleanSerializer
import internal.serializers.GeneratedSerializer
import internal.serializers.IntSerializer
import internal.serializers.PluginGeneratedSerialDescriptor
import internal.serializers.StringSerializer
import serial.descriptor.SerialDescriptor
import serialization.Serializer
import serialization.UnknownFieldException

internal object ServiceSerializer : GeneratedSerializer<ServiceModel> {
    /**
     * Order must match descriptor indices 0 to 13. Slots 8, 9 and 12 come from
     * ServiceModel.serializers, so encoding and decoding use the same instances.
     */
    override fun childSerializers(): Array<Serializer<*>?> = ServiceModel.serializers.let {
        arrayOf(StringSerializer, StringSerializer, StringSerializer, StringSerializer, StringSerializer, SerializerBuilders.nullable(
            IntSerializer
        ), StringSerializer, StringSerializer, it[8], it[9], ServiceVisibilitySerializer, SerializerBuilders.nullable(
            BooleanSerializer
        ), SerializerBuilders.nullable(it[12]), SerializerBuilders.nullable(ServicePushSettingsSerializer)
        )
    }

    override fun typeParametersSerializers(): Array<Serializer<*>> = emptyArray()

    /**
     * The element count 14 and the name string identify this type in the serial form. The second
     * addElement argument marks an element optional.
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
        // Only localIcon, needsNativeNavigationBar, headerType and pushSettings are optional.
        // iconRu and iconEn are required here even though ServiceModel gives them defaults.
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
        var output = encoder.openWriter(descriptor)
        output.writeString(descriptor, 0, value.key)
        output.writeString(descriptor, 1, value.titleRu)
        output.writeString(descriptor, 2, value.titleEn)
        output.writeString(descriptor, 3, value.iconRu)
        output.writeString(descriptor, 4, value.iconEn)
        // An optional element is skipped when it equals its default, unless isWritten returns
        // true. The defaults are null here and false for needsNativeNavigationBar.
        if (output.isWritten(descriptor) || value.localIcon != null) output.writeObject(
            descriptor,
            5,
            IntSerializer,
            value.localIcon
        )
        output.writeString(descriptor, 6, value.mainHost)
        output.writeString(descriptor, 7, value.startRoute)
        // Required elements are always written; index 8 must use the same serializer slot that
        // deserialize reads with.
        output.writeObjectOrDefault(descriptor, 8, ServiceModel.serializers[8], value.destination)
        output.writeObjectOrDefault(descriptor, 9, ServiceModel.serializers[9], value.externalRoutes)
        output.writeObjectOrDefault(descriptor, 10, ServiceVisibilitySerializer, value.visibility)
        if (output.isWritten(descriptor) || value.needsNativeNavigationBar != false) output.writeObject(
            descriptor, 11, BooleanSerializer,
            value.needsNativeNavigationBar
        )
        if (output.isWritten(descriptor) || value.headerType != null) output.writeObject(
            descriptor, 12,
            ServiceModel.serializers[12], value.headerType
        )
        if (output.isWritten(descriptor) || value.pushSettings != null) output.writeObject(
            descriptor, 13,
            ServicePushSettingsSerializer, value.pushSettings
        )
        output.writeStart(descriptor)
    }


    override fun deserialize(decoder: ValueCursor): ServiceModel {
        var input = decoder.getSubReader(descriptor)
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
        // Bit n of flags0 records that element n was read, for example destination sets 256 = 1
        // shl 8. ServiceModel's constructor checks these bits.
        var flags0 = 0
        var aflags0 = true
        // readTag gives -1 when no elements remain. Any index outside 0 to 13 throws
        // UnknownFieldException.
        while (aflags0) when (val index = input.readTag(descriptor)) {
            -1 -> aflags0 = false
            0 -> {
                key = input.readString(descriptor, 0); flags0 = flags0 or 1
            }

            1 -> {
                titleRu = input.readString(descriptor, 1); flags0 = flags0 or 2
            }

            2 -> {
                titleEn = input.readString(descriptor, 2); flags0 = flags0 or 4
            }

            3 -> {
                iconRu = input.readString(descriptor, 3); flags0 = flags0 or 8
            }

            4 -> {
                iconEn = input.readString(descriptor, 4); flags0 = flags0 or 16
            }

            5 -> {
                localIcon =
                    input.readObjectOrDefault(descriptor, 5, IntSerializer, localIcon); flags0 =
                    flags0 or 32
            }

            6 -> {
                mainHost = input.readString(descriptor, 6); flags0 = flags0 or 64
            }

            7 -> {
                startRoute = input.readString(descriptor, 7); flags0 = flags0 or 128
            }

            8 -> {
                destination = input.readObject(
                    descriptor, 8, ServiceModel.serializers[8],
                    destination
                ); flags0 = flags0 or 256
            }

            9 -> {
                externalRoutes = input.readObject(
                    descriptor, 9, ServiceModel.serializers[9],
                    externalRoutes
                ); flags0 = flags0 or 512
            }

            10 -> {
                visibility = input.readObject(descriptor, 10, ServiceVisibilitySerializer, visibility); flags0 = flags0 or 1024
            }

            11 -> {
                needsNativeNavigationBar = input.readObjectOrDefault(
                    descriptor, 11, BooleanSerializer,
                    needsNativeNavigationBar
                ); flags0 = flags0 or 2048
            }

            12 -> {
                headerType = input.readObjectOrDefault(
                    descriptor, 12, ServiceModel.serializers[12],
                    headerType
                ); flags0 = flags0 or 4096
            }

            13 -> {
                pushSettings = input.readObjectOrDefault(
                    descriptor, 13, ServicePushSettingsSerializer,
                    pushSettings
                ); flags0 = flags0 or 8192
            }

            else -> throw UnknownFieldException(index)
        }
        input.skipValue(descriptor)
        // flags0 goes first so the deserialization constructor enforces required elements and
        // fills defaults for absent optional ones.
        return ServiceModel(
            flags0,
            key, titleRu, titleEn, iconRu, iconEn, localIcon, mainHost, startRoute, destination,
            externalRoutes, visibility, needsNativeNavigationBar, headerType, pushSettings
        )
    }
}
