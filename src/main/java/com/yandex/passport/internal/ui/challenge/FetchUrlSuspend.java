/*
 * Continuation for ChallengeHelper.fetchUrl, with fields for a helper, a Uid2 and a url string.
 * Resuming stores the value, sets the top bit of label (Integer.MIN_VALUE, the same bit as
 * 0x80000000) and calls fetchUrl again with null arguments and itself.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.internal.entities.Uid2;

public final class FetchUrlSuspend extends nc.c_2 {
    public ChallengeHelper source;
    public Uid2 entity;
    public String url;
    public Object result;
    public int label;
    public final ChallengeHelper owner;

    public FetchUrlSuspend(final ChallengeHelper owner, nc.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        final Object var10000 = this.owner.fetchUrl(null, null, this);
        return var10000;
    }
}
