/*
 * A continuation for AccountLoader.load. invokeSuspend stores the resumed value, sets the label
 * flag and re-enters load with itself. It returns the suspended marker unchanged and wraps any
 * other outcome in o_2.
 */
package com.yandex.passport.internal.account;

import hc.o_2;

public final class SuspendingContinuation extends nc.c_2 {
    public Object result;
    public int label;
    public final AccountLoader loader;

    public SuspendingContinuation(AccountLoader accountLoader, nc.c_2 continuationImpl) {
        super(continuationImpl);
        this.loader = accountLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit marks a resumed call for the loader's state machine
        this.label |= Integer.MIN_VALUE;
        Object outcome = this.loader.load(null, null, this);
        return outcome == mc.a_2.COROUTINE_SUSPENDED ? outcome : new o_2(outcome);
    }
}
