/*
 * Describes one service: titles, icons, host and routes, presentation, visibility, and optional
 * header and push settings. It is bound to ServiceSerializer. Decoded data arrives through the
 * mask-checking constructor, which enforces the required elements and fills defaults for absent
 * optional ones. The catalog constructor maps differently named arguments onto the primary
 * constructor and leaves the other optional properties at their defaults. The companion's
 * serializers array holds the child serializers that ServiceSerializer looks up by element index.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.services.visibility

import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.Serializable as SerializeWith
import kotlinx.serialization.KSerializer as Serializer

/**
 * The decoding constructor checks mask 0x7df (2015), which covers bits 0–4 and 6–10: every element
 * except localIcon and the last three. If mainHost (bit 0x40) is missing, seen0 and 0x7df is 1951,
 * not 2015, so it throws. iconRu and iconEn are therefore required when decoding even though the
 * primary constructor defaults them to empty strings. For absent optional elements the constructor
 * substitutes null, false, null and null.
 */
@SerializeWith(ServiceSerializer::class)
data class ServiceModel(
    val key: String,
    val titleRu: String,
    val titleEn: String,
    val iconRu: String = "",
    val iconEn: String = "",
    val localIcon: Int? = null,
    val mainHost: String,
    val startRoute: String,
    val destination: PresentationStyle,
    val externalRoutes: List<String>,
    val visibility: ServiceVisibility,
    val needsNativeNavigationBar: Boolean? = false,
    val headerType: ScreenVisibility? = null,
    val pushSettings: ServiceChannel? = null,
) {
    // Deserialization constructor: seen0 has one bit per decoded element, optional elements fall back to defaults
    internal constructor(
        seen0: Int,
        key: String?,
        titleRu: String?,
        titleEn: String?,
        iconRu: String?,
        iconEn: String?,
        localIcon: Int?,
        mainHost: String?,
        startRoute: String?,
        destination: PresentationStyle?,
        externalRoutes: List<String>?,
        visibility: ServiceVisibility?,
        needsNativeNavigationBar: Boolean?,
        headerType: ScreenVisibility?,
        pushSettings: ServiceChannel?,
    ) : this(
        key.also { if (2015 != (seen0 and 0x7df)) throwMissingFieldException(seen0, 2015, ServiceSerializer.descriptor) } as String,
        titleRu as String,
        titleEn as String,
        iconRu as String,
        iconEn as String,
        if ((seen0 and 0x20) == 0) null else localIcon,
        mainHost as String,
        startRoute as String,
        destination as PresentationStyle,
        externalRoutes as List<String>,
        visibility as ServiceVisibility,
        if ((seen0 and 0x800) == 0) false else needsNativeNavigationBar,
        if ((seen0 and 0x1000) == 0) null else headerType,
        if ((seen0 and 0x2000) == 0) null else pushSettings,
    )

    // The built-in catalog (app.flow.collect.ServiceCatalog.SERVICES) names the fields its own way.
    constructor(
        id: String, name: String, nameEn: String, iconRes: Int?, host: String, path: String,
        visibility: ServiceVisibility, presentationStyle: PresentationStyle, paths: List<String>,
        channel: ServiceChannel? = null,
    ) : this(
        key = id, titleRu = name, titleEn = nameEn, localIcon = iconRes, mainHost = host, startRoute = path,
        destination = presentationStyle, externalRoutes = paths, visibility = visibility, pushSettings = channel,
    )

    override fun toString(): String =
        "Service(key=$key, titleRu=$titleRu, titleEn=$titleEn, iconRu=$iconRu, iconEn=$iconEn, localIcon=$localIcon, " +
            "mainHost=$mainHost, startRoute=$startRoute, destination=$destination, externalRoutes=$externalRoutes, " +
            "visibility=$visibility, needsNativeNavigationBar=$needsNativeNavigationBar, headerType=$headerType, " +
            "pushSettings=$pushSettings)"

    companion object {
        /**
         * The array is indexed by descriptor element. Slots 8, 9 and 12 hold the
         * PresentationStyle, string-list and ScreenVisibility serializers, which ServiceSerializer
         * force-unwraps or casts, so they must not become null. Every other slot is null because
         * its serializer is referenced directly.
         */
        val serializers: Array<Serializer<*>?> = arrayOf(
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            PresentationStyle.Companion.serializer(),
            ArrayListSerializer(StringSerializer),
            null,
            null,
            ScreenVisibility.Companion.serializer(),
            null
        )
    }
}
