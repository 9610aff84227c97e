package ru.yandex.video.player.ugc_live.xiva

import com.google.gson.annotations.SerializedName

/** A message of the notification channel: its operation, its JSON body and the ping interval in seconds. */
class XivaMessage(
    @SerializedName("operation") val operation: XivaOperation?,
    @SerializedName("message") val message: String,
    @SerializedName("ping-interval") val pingInterval: Long,
)

enum class XivaOperation {
    @SerializedName("viewers") Viewers,
    @SerializedName("streams") Streams,
    @SerializedName("ping") Ping,
}
