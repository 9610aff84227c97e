/*
 * Gates audio codec initialization through an optional AllowInitCodecManager, passing every
 * constructor argument unchanged to the U_2 base renderer and overriding only shouldInitCodec.
 */
package ru.yandex.video.player.impl.renderer

import android.content.Context
import android.os.Handler

import com.google.android.exoplayer2.mediacodec.MediaCodecAdapter
import com.google.android.exoplayer2.mediacodec.MediaCodecInfo
import com.google.android.exoplayer2.mediacodec.MediaCodecSelector

import o6.U_2
import o6.p_2
import o6.u_2

import ru.yandex.video.player.impl.managers.AllowInitCodecManager

internal class ExoMediaCodecAudioRenderer(
    context: Context,
    factory: MediaCodecAdapter.Factory,
    mediaCodecSelector: MediaCodecSelector,
    enableDecoderFallback: Boolean,
    eventHandler: Handler,
    eventListener: p_2,
    audioSink: u_2
) : U_2(
    context,
    factory,
    mediaCodecSelector,
    enableDecoderFallback,
    eventHandler,
    eventListener,
    audioSink
) {

    /**
     * Read on each shouldInitCodec call, so replacing it affects later codec initializations.
     */
    internal var allowInitCodecManager: AllowInitCodecManager? = null

    // Without a manager, codec initialization is always allowed.
    override fun shouldInitCodec(codecInfo: MediaCodecInfo): Boolean {
        // Only an allowInitCodec value of exactly false blocks initialization; true allows it.
        return allowInitCodecManager?.allowInitCodec != false
    }
}
