/*
 * Continuation for ChallengeHelper.load, with fields for a helper and a Uid2. Each resume records
 * the value, sets the top bit of label and calls load again, passing null and itself.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.internal.entities.Uid2;

public final class LoadSuspend extends nc.c_2 {
    public ChallengeHelper source;
    public Uid2 entity;
    public Object result;
    public int label;
    public final ChallengeHelper owner;

    public LoadSuspend(ChallengeHelper owner, nc.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.owner.load(null, this);
    }
}
