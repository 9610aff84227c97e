package com.yandex.passport.internal.network.backend.requests;

import com.yandex.passport.common.network.FormRequestBuilder;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspended state of {@link AccountRequestFactory#resume}.
 */
public final class AccountRequestContinuation extends ContinuationImpl {
    public final AccountRequestFactory owner;
    public Object result;
    public int state;
    public FormRequestBuilder networkResult;

    public AccountRequestContinuation(AccountRequestFactory ownerRequest, ContinuationImpl continuation) {
        super(continuation);
        this.owner = ownerRequest;
    }

    @Override
    public final Object invokeSuspend(Object res) {
        this.result = res;
        // The high bit routes resume to its continuation path.
        this.state |= 0x80000000;
        // The null argument is unused because the saved builder stands in for it.
        return this.owner.resume(null, this);
    }
}
