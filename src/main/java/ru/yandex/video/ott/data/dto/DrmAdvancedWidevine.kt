/*
 * Holds an optional Widevine provisioning URL, which Gson matches by the property name
 * provisioningUrl because no @SerializedName is given.
 */
package ru.yandex.video.ott.data.dto

import androidx.annotation.Keep

@Keep
internal data class DrmAdvancedWidevine(
    val provisioningUrl: String?
)
