/*
 * Gson fills widevine from the JSON key com.widevine.alpha, leaving it nullable Widevine settings.
 */
package ru.yandex.video.ott.data.dto

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
internal data class DrmAdvanced(
    @SerializedName("com.widevine.alpha")
    val widevine: DrmAdvancedWidevine?
)
