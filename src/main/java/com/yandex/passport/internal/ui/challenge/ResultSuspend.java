/*
 * Continuation for ChallengeState.handleResult: resuming stores the value in result, sets the top
 * bit of label, and calls handleResult again with the owning state and itself.
 */
package com.yandex.passport.internal.ui.challenge;

public final class ResultSuspend extends nc.c_2 {
    public ChallengeState state;
    public Object result;
    public int label;
    public final ChallengeState owner;

    public ResultSuspend(ChallengeState owner, nc.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return ChallengeState.handleResult(this.owner, this);
    }
}
