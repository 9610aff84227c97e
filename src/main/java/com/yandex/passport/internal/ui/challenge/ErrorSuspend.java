/*
 * Continuation for ChallengeState.handleError: each resume stores the value in result, sets the
 * top bit of label, and calls handleError again with the owner and itself.
 */
package com.yandex.passport.internal.ui.challenge;

public final class ErrorSuspend extends nc.c_2 {
    public ChallengeState state;
    public Object result;
    public int label;
    public final ChallengeState owner;

    public ErrorSuspend(ChallengeState owner, nc.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return ChallengeState.handleError(this.owner, this);
    }
}
