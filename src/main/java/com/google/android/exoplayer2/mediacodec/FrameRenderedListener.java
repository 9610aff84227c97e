/*
 * Adapts MediaCodec's frame-rendered callback to a FrameRenderListener, passing on only the
 * presentation time and dropping the system nano time. The kind value picks which type the owning
 * adapter is cast to before forwarding. A mismatched owner fails with ClassCastException and a
 * null owner fails on getClass(), so each callback also checks the owner.
 */
package com.google.android.exoplayer2.mediacodec;

import adapters.ThreadNameSource;
import android.media.MediaCodec;
import decoders.ThreadNameProvider;

public final class FrameRenderedListener implements MediaCodec.OnFrameRenderedListener {
    /**
     * Kinds 0 and 1 cast the owner to ThreadNameUtil, and 2 casts it to ThreadNameSource. Any
     * other value casts it to ThreadNameProvider.
     */
    public final int kind;
    public final MediaCodecAdapter owner;
    /**
     * Held as Object and cast back to FrameRenderListener on every callback.
     */
    public final Object listener;

    public FrameRenderedListener(MediaCodecAdapter mediaCodecAdapter, FrameRenderListener frameRenderListener, int kind) {
        this.kind = kind;
        this.owner = mediaCodecAdapter;
        this.listener = frameRenderListener;
    }

    @Override
    public final void onFrameRendered(MediaCodec mediaCodec, long presentationTimeUs, long nanoTime) {
        switch (this.kind) {
            case 0:
                ((ThreadNameUtil) this.owner).getClass();
                ((FrameRenderListener) this.listener).onFrameRendered(presentationTimeUs);
                return;
            case 1:
                ((ThreadNameUtil) this.owner).getClass();
                ((FrameRenderListener) this.listener).onFrameRendered(presentationTimeUs);
                return;
            case 2:
                ((ThreadNameSource) this.owner).getClass();
                ((FrameRenderListener) this.listener).onFrameRendered(presentationTimeUs);
                return;
            default:
                ((ThreadNameProvider) this.owner).getClass();
                ((FrameRenderListener) this.listener).onFrameRendered(presentationTimeUs);
                return;
        }
    }
}
