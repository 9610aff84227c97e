/*
 * Continuation for GetChildCodeUseCase.getChildCode that stores only result and label.
 */
package com.yandex.passport.internal.usecase;

public final class WYCallContinuation extends nc.c_2 {
    public int label;
    public Object result;
    public final GetChildCodeUseCase this$0;

    public WYCallContinuation(GetChildCodeUseCase getChildCodeUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = getChildCodeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object childCode;
        this.result = obj;
        // Sets label's sign bit, so 0 becomes -2147483648.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null, and the returned value passes through.
        childCode = this.this$0.getChildCode(null, this);
        return childCode;
    }
}
