/*
 * Continuation for UpgradePhonishUseCase.upgrade, with slots for the use case, an
 * UpgradePhonishParams, an AccountInfo and a DomikState.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.internal.AccountInfo;
import com.yandex.passport.internal.ui.domik.DomikState;

public final class NYCallContinuation extends nc.c_2 {
    public UpgradePhonishUseCase L$0;
    public UpgradePhonishParams L$1;
    public AccountInfo L$2;
    public DomikState L$3;
    public int label;
    public Object result;
    public final UpgradePhonishUseCase this$0;

    public NYCallContinuation(UpgradePhonishUseCase upgradePhonishUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = upgradePhonishUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object upgrade;
        // The resumed value is recorded first, so it is already on this object when upgrade is
        // entered again.
        this.result = obj;
        // Sets the sign bit and keeps the low bits, so 3 becomes -2147483645.
        this.label |= Integer.MIN_VALUE;
        // The params argument is null, and whatever upgrade returns passes through.
        upgrade = this.this$0.upgrade(null, this);
        return upgrade;
    }
}
