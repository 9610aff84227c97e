/*
 * Holds the paused state of two request-building coroutines, one for
 * TransformingRequestFactory.createRequest and one for AccountRequestFactory.resume. Each keeps
 * its owner, the value it was resumed with and a state int; invokeSuspend stores that value, sets
 * the int's sign bit and calls the owner's method again, passing null first and this object
 * instead of fresh arguments.
 */
package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import nc.ContinuationImpl;

public final class AccountRequestContinuation extends ContinuationImpl {

    public final TransformingRequestFactory owner;
    public int label;
    public Object result;

    public FormRequestBuilder requestData;

    public AccountRequestContinuation(TransformingRequestFactory transformingRequestFactory,
                                      ContinuationImpl continuation) {
        super(continuation);
        this.owner = transformingRequestFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Example: label 1 becomes 0x80000001 (-2147483647); the low bits stay as they were.
        this.label |= Integer.MIN_VALUE;
        return this.owner.createRequest(null, this);
    }
}

/**
 * Suspended state of {@link AccountRequestFactory#resume}.
 */
final class AccountRequestResumeContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public final AccountRequestFactory owner;
    public Object result;
    public int state;
    public FormRequestBuilder networkResult;

    AccountRequestResumeContinuation(AccountRequestFactory ownerRequest, kotlin.coroutines.jvm.internal.ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // 0x80000000 is the same bit as Integer.MIN_VALUE in the class above.
        this.state |= 0x80000000;
        return this.owner.resume(null, this);
    }
}
