/*
 * Builds a new, unstarted HandlerThread for a codec track each time get() is called, so the caller
 * must start it. Its name comes from the track type and one of two prefixes. The kind value picks
 * both the naming helper and the prefix. Kinds 0 and 1 use ThreadNameUtil.createThreadName, and 2
 * and 3 use ThreadNameUtil.buildThreadName. Kinds 0, 2 and 4 use the async-adapter prefix, while
 * the other values use the queueing-thread prefix.
 */
package com.google.android.exoplayer2.mediacodec;

import android.os.HandlerThread;
import supplier.HandlerThreadFactory;

public final class HandlerThreadSupplier implements HandlerThreadFactory {
    /**
     * Fixed at construction. Every value outside 0 to 4, including negatives, takes the default
     * branch.
     */
    public final int kind;
    public final int trackType;

    public HandlerThreadSupplier(int trackType, int kind) {
        this.kind = kind;
        this.trackType = trackType;
    }

    @Override // supplier.HandlerThreadFactory
    public final Object get() {
        HandlerThread handlerThread;
        switch (this.kind) {
            case 0:
                handlerThread = new HandlerThread(ThreadNameUtil.createThreadName(this.trackType, "ExoPlayer:MediaCodecAsyncAdapter:"));
                break;
            case 1:
                handlerThread = new HandlerThread(ThreadNameUtil.createThreadName(this.trackType, "ExoPlayer:MediaCodecQueueingThread:"));
                break;
            case 2:
                handlerThread = new HandlerThread(ThreadNameUtil.buildThreadName(this.trackType, "ExoPlayer:MediaCodecAsyncAdapter:"));
                break;
            case 3:
                handlerThread = new HandlerThread(ThreadNameUtil.buildThreadName(this.trackType, "ExoPlayer:MediaCodecQueueingThread:"));
                break;
            case 4:
                handlerThread = new HandlerThread(AsyncMediaCodecAdapterFactory.threadName(this.trackType, "ExoPlayer:MediaCodecAsyncAdapter:"));
                break;
            // Covers kind 5 and any other unlisted value. It pairs
            // AsyncMediaCodecAdapterFactory.threadName with the queueing-thread prefix.
            default:
                handlerThread = new HandlerThread(AsyncMediaCodecAdapterFactory.threadName(this.trackType, "ExoPlayer:MediaCodecQueueingThread:"));
                break;
        }
        return handlerThread;
    }
}
