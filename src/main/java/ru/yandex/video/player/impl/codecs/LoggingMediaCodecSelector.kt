/*
 * Declares a MediaCodecSelector that, besides listing decoder candidates for a MIME type, can
 * report a log of its last selection for each track type.
 */
package ru.yandex.video.player.impl.codecs

import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import ru.yandex.video.data.MediaCodecSelectorLog
import ru.yandex.video.player.tracks.TrackType

interface LoggingMediaCodecSelector : MediaCodecSelector {
    @Throws(MediaCodecUtil.DecoderQueryException::class)
    override fun getDecoderInfos(
        mimeType: String,
        requiresSecureDecoder: Boolean,
        requiresTunnelingDecoder: Boolean
    ): List<MediaCodecInfo>

    /**
     * Keyed by TrackType so that logs for different tracks are read separately.
     */
    fun getLastSelectorLog(trackType: TrackType): MediaCodecSelectorLog
}
