/*
 * Keeps a ProfileExistsQuery.checkProfileExists call paused. invokeSuspend stores the value it is
 * resumed with and flags state, then calls checkProfileExists again with this object as its
 * continuation.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link ProfileExistsQuery#checkProfileExists}.
 */
public final class ProfileExistsQueryContinuation extends ContinuationImpl {
    public final ProfileExistsQuery owner;
    public Object result;
    public int state;
    public FormRequestBuilder networkResult;

    public ProfileExistsQueryContinuation(ProfileExistsQuery ownerRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        this.state |= 0x80000000;
        // null is passed as the first argument, and the only other argument is this object with
        // its saved fields.
        return this.owner.checkProfileExists(null, this);
    }
}
