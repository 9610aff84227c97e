/*
 * Creates a codec for one configuration, hands it and values from two b_2 suppliers to a c_2
 * adapter, then configures and returns that adapter. Without a callback, the codec is created
 * directly by name. With a callback, the codec is an ObservedCodec fed by the callback's factory.
 * multiThreadedOutput goes into the c_2 constructor, so set it before calling createCodec. Any
 * exception releases whichever object owns the codec and is then rethrown.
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

class p_2(trackType: Int) : MediaCodecAdapterFactoryBase {
    val codecThreadSupplier = b_2(trackType, 2)
    val callbackThreadSupplier = b_2(trackType, 3)
    var multiThreadedOutput: Boolean = false

    /**
     * Delegates with a null callback, so the codec comes straight from
     * MediaCodec.createByCodecName.
     */
    override fun createCodec(configuration: u_2): x {
        return createCodec(configuration, null)
    }

    override fun createCodec(
        configuration: u_2,
        callback: AdapterCallback?
    ): x {
        val name = configuration.codecInfo.name
        var adapter: c_2? = null
        var observedCodec: CodecInstance? = null
        try {
            LogUtil.beginSection("createCodec:$name")
            val codecInfo = configuration.codecInfo
            observedCodec =
                if (callback == null) {
                    MediaCodecWrapper(4, MediaCodec.createByCodecName(codecInfo.name))
                } else {
                    val networkRequester = NetworkRequester(1, configuration)
                    val factory = callback.create()
                    ObservedCodec(
                        codecInfo.name,
                        networkRequester,
                        factory
                    )
                }
            val codecThread = codecThreadSupplier.get()
            val callbackThread = callbackThreadSupplier.get()
            adapter = c_2(
                observedCodec,
                codecThread,
                callbackThread,
                multiThreadedOutput
            )
            LogUtil.endSection()
            // Configuration runs after the adapter owns the codec, so a failure here is cleaned up
            // through adapter.release() rather than by releasing the codec directly.
            adapter.configure(configuration.format, configuration.surface, configuration.crypto)
            return adapter
        } catch (e: Exception) {
            // Release the adapter if it was built, otherwise the bare codec.
            if (adapter == null) {
                observedCodec?.release()
            } else {
                adapter.release()
            }
            throw e
        }
    }
}
