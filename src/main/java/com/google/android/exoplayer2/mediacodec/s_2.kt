/*
 * Creates a codec, configures and starts it directly within createCodec, and wraps it in a
 * ThreadNameSource that carries forceSecureDecoder. createSyncCodec picks the codec: a
 * MediaCodecWrapper created by name when no observer factory is given, otherwise an ObservedCodec.
 * createCodec narrows its return type to ThreadNameSource, which Kotlin allows only because that
 * type is a subtype of x.
 */
package com.google.android.exoplayer2.mediacodec

import adapter.ThreadNameSource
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

class s_2 : MediaCodecAdapterFactoryBase {
    var forceSecureDecoder: Boolean = false

    companion object {
        /**
         * Only builds the instance; configuring and starting it are left to the caller.
         */
        fun createSyncCodec(
            configuration: u_2,
            observerFactory: ObserverFactory?
        ): CodecInstance {
            val codecInfo = configuration.codecInfo
            LogUtil.beginSection("createCodec:${codecInfo.name}")
            val instance =
                if (observerFactory == null) {
                    MediaCodecWrapper(4, MediaCodec.createByCodecName(codecInfo.name))
                } else {
                    val networkRequester = NetworkRequester(0, configuration)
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
    ): ThreadNameSource {
        var codec: CodecInstance? = null
        try {
            // A null callback gives a null factory, which selects the plain wrapper. If create()
            // throws, codec is still null and nothing is released.
            val factory = callback?.create()
            codec = createSyncCodec(configuration, factory)
            LogUtil.beginSection("configureCodec")
            codec.configure(configuration.format, configuration.surface, configuration.crypto)
            LogUtil.endSection()
            LogUtil.beginSection("startCodec")
            codec.start()
            LogUtil.endSection()
            return ThreadNameSource(codec, forceSecureDecoder)
        } catch (e: IOException) {
            codec?.release()
            throw e
        } catch (e: RuntimeException) {
            codec?.release()
            throw e
        }
    }
}
