/*
 * Resumes BadgesRequest.requestBadges after a suspension: invokeSuspend stores the resume value in
 * result, flags label, and calls requestBadges again with a null first argument and this
 * continuation in place of the caller's.
 */
package com.yandex.passport.internal.badges;

import com.yandex.passport.internal.Environment;

public final class BadgesAccountContinuation extends nc.c_2 {
    public int label;
    public final BadgesRequest this$0;
    public BadgesRequest this$02;
    public Environment environment;
    public Object result;

    public BadgesAccountContinuation(BadgesRequest badgesRequest, nc.c_2 continuationImpl) {
        super(continuationImpl);
        this.this$0 = badgesRequest;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks the continuation as being resumed.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.requestBadges(null, this);
    }
}
