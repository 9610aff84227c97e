/*
 * Continuation for ChallengeUseCase.requestChallenge, with slots for the use case, a Uid2 and a
 * ParcelableAccount.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.account.ParcelableAccount;
import com.yandex.passport.internal.entities.Uid2;

public final class TZCallContinuation extends nc.c_2 {
    public ChallengeUseCase L$0;
    public Uid2 L$1;
    public ParcelableAccount L$2;
    public int label;
    public Object result;
    public final ChallengeUseCase this$0;

    public TZCallContinuation(ChallengeUseCase challengeUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = challengeUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object requestChallenge;
        this.result = obj;
        // Setting the sign bit leaves the low bits intact, so a label of 2 reads -2147483646
        // afterwards.
        this.label |= Integer.MIN_VALUE;
        // The first argument is null and this object is last; the value returned goes back
        // unchanged.
        requestChallenge = this.this$0.requestChallenge(null, this);
        return requestChallenge;
    }
}
