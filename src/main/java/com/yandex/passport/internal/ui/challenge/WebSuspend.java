/*
 * Continuation for ChallengeState.showWebCase, with fields for two states and a DeleteWebCase.
 * Each resume stores the value, sets the top bit of label and calls showWebCase again with null
 * and itself.
 */
package com.yandex.passport.internal.ui.challenge;

import com.yandex.passport.internal.ui.common.web.DeleteWebCase;

public final class WebSuspend extends nc.c_2 {
    public ChallengeState state;
    public ChallengeState previous;
    public DeleteWebCase webCase;
    public Object result;
    public int label;
    public final ChallengeState owner;

    public WebSuspend(ChallengeState owner, nc.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;

        return this.owner.showWebCase(null, this);
    }
}
