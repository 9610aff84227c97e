/*
 * Carries the paused state of a PictureRequest.resume call. invokeSuspend records the delivered
 * value, flags state and calls resume again with this object, so that call reads its saved fields
 * from here.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.MultipartRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link PictureRequest#resume}.
 */
public final class PictureRequestContinuation extends ContinuationImpl {
    public final PictureRequest owner;
    public Object result;
    public int state;
    /**
     * This is a multipart request builder kept across the suspension, and it is null until
     * assigned.
     */
    public MultipartRequestBuilder pairResult;

    public PictureRequestContinuation(PictureRequest ownerRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.state |= 0x80000000;
        return this.owner.resume(null, this);
    }
}
