package ru.yandex.video.ott.data.dto

import com.google.gson.annotations.SerializedName

/** The JSON of the video hosting's answers about a video. */
class VhDto {

    class VhResponse(@SerializedName("content") val content: Content)

    class Content(
        @SerializedName("content_id") val contentId: String?,
        @SerializedName("title") val title: String?,
        @SerializedName("thumbnail") val thumbnail: String?,
        @SerializedName("first_frame_url") val firstFrameUrl: String?,
        @SerializedName("content_type") val contentType: String?,
        @SerializedName("watch_progress_position_ms") val watchProgressPositionMs: Long?,
        @SerializedName("ugc_live") val ugcLive: Boolean?,
        @SerializedName("ugc_live_status") val ugcLiveStatus: String?,
        @SerializedName("streams") val streams: List<Stream>?,
    ) {
        /** The status of a user's live stream (offline, preparing, ready, onair, finished, cancelled). */
        fun isUgcLiveStatus(): String? = ugcLiveStatus
    }

    class Stream(@SerializedName("url") val url: String?, @SerializedName("stream_type") val streamType: String?)
}
