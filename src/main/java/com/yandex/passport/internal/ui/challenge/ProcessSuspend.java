/*
 * Continuation for the static ChallengeProcessor.process, with fields for a processor and a Uid2.
 * Each resume stores the value, sets the top bit of label and calls process with the owner, null
 * and itself.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.internal.entities.Uid2;

public final class ProcessSuspend extends nc.c_2 {
    public ChallengeProcessor stage;
    public Uid2 entity;
    public Object result;
    public int label;
    public final ChallengeProcessor owner;

    public ProcessSuspend(ChallengeProcessor owner, nc.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return ChallengeProcessor.process(this.owner, null, this);
    }
}
