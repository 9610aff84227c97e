/*
 * Holds a TrackIdRequest.executeTrackRequest call while it is suspended. invokeSuspend stores the
 * resumed value, sets the top bit of state and calls executeTrackRequest again with this object.
 */
package com.yandex.passport.internal.network.backend.requests;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link TrackIdRequest#executeTrackRequest}.
 */
public final class TrackIdRequestContinuation extends ContinuationImpl {
    public final TrackIdRequest owner;
    public Object result;
    public int state;
    public TrackIdRequest ownerStep;
    /**
     * The constructor parameter with this name fills owner, not this field, so this field starts
     * null until assigned elsewhere.
     */
    public AuthorizeByPasswordRequestParams ownerRequest;

    public TrackIdRequestContinuation(TrackIdRequest ownerRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.state |= 0x80000000;
        return this.owner.executeTrackRequest(null, this);
    }
}
