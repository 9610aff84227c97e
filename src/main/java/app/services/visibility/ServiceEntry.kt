/*
 * Holds one push-settings event: a key with Russian and English titles, read and written by
 * ServicePushSettingsEventSerializer. Its secondary constructor takes the presence mask as its
 * second argument and checks all three elements at once.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.services.visibility

import kotlinx.serialization.internal.throwMissingFieldException
import kotlinx.serialization.Serializable as SerializeWith

/**
 * Mask 7 requires key, settingsTitleRu and settingsTitleEn. For example, seen0 = 5
 * (settingsTitleRu absent) gives 5 ≠ 7 and throws.
 */
@SerializeWith(ServicePushSettingsEventSerializer::class)
data class ServiceEntry(
    val key: String,
    val settingsTitleRu: String,
    val settingsTitleEn: String,
) {
    // Deserialization constructor: seen0 has one bit per decoded element
    internal constructor(key: String?, seen0: Int, settingsTitleRu: String?, settingsTitleEn: String?) : this(
        key.also { if (7 != (seen0 and 7)) throwMissingFieldException(seen0, 7, ServicePushSettingsEventSerializer.descriptor) } as String,
        settingsTitleRu as String,
        settingsTitleEn as String,
    )

    override fun toString(): String =
        "ServicePushSettingsEvent(key=$key, settingsTitleRu=$settingsTitleRu, settingsTitleEn=$settingsTitleEn)"

    companion object
}
