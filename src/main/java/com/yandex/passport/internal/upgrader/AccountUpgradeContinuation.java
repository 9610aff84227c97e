/*
 * Keeps the suspended state of AccountUpgradeUseCase.execute. useCase and uid hold values across a
 * suspension, and invokeSuspend stores the resumed result and calls execute again with this object
 * as its continuation.
 */
package com.yandex.passport.internal.upgrader;

import com.yandex.passport.internal.entities.Uid2;

public final class AccountUpgradeContinuation extends nc.c_2 {
    public AccountUpgradeUseCase useCase;
    public Uid2 uid;
    public Object result;
    public int suspendFlags;
    public final AccountUpgradeUseCase outer;

    public AccountUpgradeContinuation(AccountUpgradeUseCase receiver, nc.c_2 continuation) {
        super(continuation);
        this.outer = receiver;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the call as a resumption of the suspended method
        this.suspendFlags |= Integer.MIN_VALUE;
        return this.outer.execute(null, this);
    }
}
