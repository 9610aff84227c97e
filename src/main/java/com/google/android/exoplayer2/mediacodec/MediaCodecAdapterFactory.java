/*
 * Builds a codec adapter for a configuration by choosing one of four delegate factories.
 * pipelineMode picks the pair: modes 0 and 1 use AsyncMediaCodecAdapterFactory or
 * SynchronousMediaCodecAdapterFactory, and other modes use QueueingAsyncAdapterFactory or
 * SynchronousAdapterFactory. asyncMode and the SDK level then pick the async or the synchronous
 * member of that pair. A new delegate is made on every call and receives the flags from this
 * object before its createAdapter runs.
 */
package com.google.android.exoplayer2.mediacodec;

import codecadapter.AdapterCallback;
import codecadapter.MediaCodecAdapterFactoryBase;
import java.io.IOException;
import util.LogUtil;
import util.MimeTypeUtil;
import util.UtilUnit;

public final class MediaCodecAdapterFactory implements MediaCodecAdapterFactoryBase {
    /**
     * A value of 1 forces async from API 23 up, and 0 enables async only from API 31. Any other
     * value keeps the adapter synchronous.
     */
    public int asyncMode;
    public int pipelineMode;
    public boolean queueingEnabled;
    public boolean synchronousOnly;

    @Override // codecadapter.MediaCodecAdapterFactoryBase
    public final MediaCodecAdapter createAdapter(CodecConfiguration codecConfiguration, AdapterCallback adapterCallback) throws IOException {
        boolean pipelineEnabled;
        boolean asyncEnabled;
        int pipelineMode = this.pipelineMode;
        boolean useAsync = true;
        // For example, pipelineMode 2 or -1 sends creation to the queueing/synchronous pair below.
        if (pipelineMode == 0 || pipelineMode == 1) {
            pipelineEnabled = true;
        } else {
            pipelineEnabled = false;
        }
        int sdkInt = UtilUnit.sdkInt;
        // Below API 23 the adapter is always synchronous, whatever asyncMode holds.
        if (sdkInt >= 23) {
            int asyncMode = this.asyncMode;
            if (asyncMode == 1) {
                asyncEnabled = true;
            } else if (asyncMode != 0 || sdkInt < 31) {
                asyncEnabled = false;
            } else {
                asyncEnabled = true;
            }
            if (!asyncEnabled) {
                useAsync = false;
            }
        } else {
            useAsync = false;
        }
        MediaCodecAdapter mediaCodecAdapter = null;
        if (pipelineEnabled) {
            if (useAsync) {
                // The track type is derived from the sample MIME type and is used both for the log
                // line and for the async factory's constructor.
                int trackType = MimeTypeUtil.getTrackType(codecConfiguration.format.sampleMimeType);
                LogUtil.i("YMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + UtilUnit.getTrackTypeString(trackType));
                AsyncMediaCodecAdapterFactory asyncFactory = new AsyncMediaCodecAdapterFactory(trackType);
                asyncFactory.queueingEnabled = this.queueingEnabled;
                asyncFactory.synchronousOnly = this.synchronousOnly;
                mediaCodecAdapter = asyncFactory.createAdapter(codecConfiguration, adapterCallback);
            } else {
                SynchronousMediaCodecAdapterFactory synchronousFactory = new SynchronousMediaCodecAdapterFactory();
                synchronousFactory.queueingEnabled = this.queueingEnabled;
                synchronousFactory.synchronousOnly = this.synchronousOnly;
                mediaCodecAdapter = synchronousFactory.createAdapter(codecConfiguration, adapterCallback);
            }
        } else if (useAsync) {
            int trackType = MimeTypeUtil.getTrackType(codecConfiguration.format.sampleMimeType);
            LogUtil.i("YMCodecAdapterFactory", "Creating an asynchronous MediaCodec adapter for track type " + UtilUnit.getTrackTypeString(trackType));
            // Only synchronousOnly is forwarded here; queueingEnabled is not passed to this pair
            // of factories.
            QueueingAsyncAdapterFactory queueingFactory = new QueueingAsyncAdapterFactory(trackType);
            queueingFactory.synchronousOnly = this.synchronousOnly;
            mediaCodecAdapter = queueingFactory.createAdapter(codecConfiguration, adapterCallback);
        } else {
            SynchronousAdapterFactory synchronousFactory = new SynchronousAdapterFactory();
            synchronousFactory.synchronousOnly = this.synchronousOnly;
            mediaCodecAdapter = synchronousFactory.createAdapter(codecConfiguration, adapterCallback);
        }
        return mediaCodecAdapter;
    }

    @Override // codecadapter.MediaCodecAdapterFactoryBase
    public final MediaCodecAdapter createAdapterWithoutCallback(CodecConfiguration codecConfiguration) throws IOException {
        // Runs the same mode selection, with a null callback handed to the chosen delegate.
        return createAdapter(codecConfiguration, null);
    }
}
