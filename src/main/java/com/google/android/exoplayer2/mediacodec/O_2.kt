/*
 * Creates a codec for one configuration, builds an N_2 adapter from it and values taken from two
 * b_2 suppliers keyed by the track type, then configures and returns that adapter. Without a
 * callback, the codec is created directly by name. With a callback, the callback's factory and a
 * NetworkRequester built from the configuration produce an ObservedCodec instead. forceObserver
 * and multiThreadedOutput are read on each creation, so set them before calling createCodec. On
 * any exception, whichever object owns the codec at that point is released and the exception is
 * rethrown.
 */
package com.google.android.exoplayer2.mediacodec

import android.media.MediaCodec
import codec.CodecInstance
import codec.ObservedCodec
import factory.AdapterCallback
import factory.MediaCodecAdapterFactoryBase
import app.core4.NetworkRequester
import util.LogUtil
import wrapper.MediaCodecWrapper

class O_2(trackType: Int) : MediaCodecAdapterFactoryBase {
    val codecThreadSupplier = b_2(trackType, 4)
    val callbackThreadSupplier = b_2(trackType, 5)
    var forceObserver: Boolean = false
    var multiThreadedOutput: Boolean = false

    companion object {
        /**
         * Appends a track label to prefix: 1 gives Audio, 2 gives Video, and anything else gives
         * Unknown(n). For example, (3, "t") yields "tUnknown(3)".
         */
        fun appendTrackTypeName(trackType: Int, prefix: String): String {
            val sb = StringBuilder(prefix)
            if (trackType == 1) {
                sb.append("Audio")
            } else {
                if (trackType == 2) {
                    sb.append("Video")
                } else {
                    sb.append("Unknown(")
                    sb.append(trackType)
                    sb.append(")")
                }
            }
            return sb.toString()
        }
    }

    /**
     * Passing a null callback selects the plain MediaCodecWrapper path.
     */
    override fun createCodec(configuration: u_2): x {
        return createCodec(configuration, null)
    }

    override fun createCodec(
        configuration: u_2,
        callback: AdapterCallback?
    ): x {
        val name = configuration.codecInfo.name
        var asyncCodecAdapter: N_2? = null
        var observedCodec: CodecInstance? = null
        try {
            LogUtil.beginSection("createCodec:$name")
            val codecInfo = configuration.codecInfo
            observedCodec =
                if (callback == null) {
                    MediaCodecWrapper(4, MediaCodec.createByCodecName(codecInfo.name))
                } else {
                    val networkRequester = NetworkRequester(3, configuration)
                    val factory = callback.create()
                    ObservedCodec(
                        codecInfo.name,
                        networkRequester,
                        factory
                    )
                }
            // Both suppliers are queried on every call, before the adapter exists, so a failure
            // here releases only the bare codec.
            val codecHandlerThread = codecThreadSupplier.get()
            val inputThread = callbackThreadSupplier.get()
            asyncCodecAdapter = N_2(
                observedCodec,
                codecHandlerThread,
                inputThread,
                forceObserver
            )
            // The flag is copied once here, so changing multiThreadedOutput later does not affect
            // adapters that were already returned.
            asyncCodecAdapter.multiThreaded = multiThreadedOutput
            LogUtil.endSection()
            asyncCodecAdapter.configure(configuration.format, configuration.surface, configuration.crypto)
            return asyncCodecAdapter
        } catch (e: Exception) {
            // Release the adapter if it was built, otherwise the bare codec.
            if (asyncCodecAdapter == null) {
                // observedCodec is still null if callback.create() or codec creation threw, so in
                // that case nothing is released.
                observedCodec?.release()
            } else {
                asyncCodecAdapter.release()
            }
            throw e
        }
    }
}
