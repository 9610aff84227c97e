/*
 * Extension functions that turn player-library types into the cloud SDK's public models and back.
 * Each is a stateless conversion: cue groups go through a Bundle, sizes are copied field by field,
 * and repeat mode and video type become integer codes.
 */
package com.yandex.cloud.video.player.impl.util

import com.google.android.exoplayer2.text.CueGroup as ExoCueGroup
import com.yandex.cloud.video.player.api.model.text.CueGroup
import com.yandex.cloud.video.player.api.model.video.VideoData
import com.yandex.cloud.video.player.api.model.video.VideoSize
import ru.yandex.video.data.VideoType
import ru.yandex.video.ott.data.dto.VhVideoData
import ru.yandex.video.player.RepeatMode

fun ExoCueGroup.toCloudSdk(): CueGroup {
    // Round-trips through a Bundle, so it works only while CueGroup.fromBundle reads the keys that
    // toBundle writes.
    return CueGroup.fromBundle(this.toBundle())
}

fun ExoVideoSize.toCloudSdkVideoSize(): VideoSize {
    return VideoSize {
        width = this@toCloudSdkVideoSize.width
        height = this@toCloudSdkVideoSize.height
        unappliedRotationDegrees = this@toCloudSdkVideoSize.unappliedRotationDegrees
        pixelWidthHeightRatio = this@toCloudSdkVideoSize.pixelWidthHeightRatio
    }
}

// 1 = infinite repeat, 0 = no repeat
fun RepeatMode.toCloudPlayerModel(): Int {
    return if (this == RepeatMode.Infinity) 1 else 0
}

/**
 * Inverse of toCloudPlayerModel; any other value, such as 2 or -1, gives null.
 */
fun Int.toInternalPlayerModel(): RepeatMode? {
    return when (this) {
        0 -> RepeatMode.None
        1 -> RepeatMode.Infinity
        else -> null
    }
}

fun VideoType.toCloudSdkVideoType(): Int {
    return when (this) {
        VideoType.VOD -> 0
        VideoType.LIVE -> 1
        VideoType.EVENT -> 2
    }
}

fun ru.yandex.video.data.dto.VideoData.toCloudSdkVideoData(userRequiredStartPosition: Long?): VideoData? {
    // Any VideoData that is not a VhVideoData yields null rather than a partial model.
    val vhVideoData = this as? VhVideoData
    if (vhVideoData == null) return null

    return VideoData(vhVideoData.contentId) {
        firstFrameUrl = vhVideoData.firstFrameUrl
        // An explicit start position wins: null with watch progress 5000 gives 5000, while 0
        // overrides it to 0.
        startPosition = userRequiredStartPosition ?: vhVideoData.watchProgressPositionMs
        title = vhVideoData.title
        thumbnail = vhVideoData.thumbnail
    }
}
