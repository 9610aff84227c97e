/*
 * Creates a codec, wraps it in a T_2 configured with allowJoining and enableFrameDrop, then
 * configures and starts the wrapper before returning it. createAdapterCodec chooses between a
 * MediaCodecWrapper created by name and an ObservedCodec built from the observer factory. Both
 * flags are read at creation time, so set them before calling createCodec.
 */
package com.google.android.exoplayer2.mediacodec

import android.media.MediaCodec
import codec.CodecInstance
import codec.ObservedCodec
import factory.AdapterCallback
import factory.MediaCodecAdapterFactoryBase
import java.io.IOException
import observer.ObserverFactory
import app.core4.NetworkRequester
import util.LogUtil
import wrapper.MediaCodecWrapper

class t_2 : MediaCodecAdapterFactoryBase {
    var allowJoining: Boolean = false
    var enableFrameDrop: Boolean = false

    companion object {
        fun createAdapterCodec(
            configuration: u_2,
            observerFactory: ObserverFactory?
        ): CodecInstance {
            LogUtil.beginSection("createCodec:${configuration.codecInfo.name}")
            val codecInfo = configuration.codecInfo
            val instance =
                if (observerFactory == null) {
                    MediaCodecWrapper(4, MediaCodec.createByCodecName(codecInfo.name))
                } else {
                    val networkRequester = NetworkRequester(2, configuration)
                    val name = codecInfo.name
                    ObservedCodec(name, networkRequester, observerFactory)
                }
            LogUtil.endSection()
            return instance
        }
    }

    override fun createCodec(configuration: u_2): x {
        return createCodec(configuration, null)
    }

    override fun createCodec(
        configuration: u_2,
        callback: AdapterCallback?
    ): x {
        var codec: CodecInstance? = null
        try {
            val factory = callback?.create()
            codec = createAdapterCodec(configuration, factory)
            // The wrapper receives the whole configuration rather than its format, surface and
            // crypto separately.
            val received = T_2(codec, allowJoining)
            received.frameDrop = enableFrameDrop
            received.configure(configuration)
            received.start()
            return received
        } catch (e: IOException) {
            // On failure only the raw codec is released, even if a T_2 has already been built
            // around it.
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }
}
