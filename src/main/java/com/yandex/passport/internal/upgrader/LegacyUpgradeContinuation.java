/*
 * Keeps the suspended state of AccountUpgrader.execute. invokeSuspend stores the resumed value and
 * calls execute again, passing this object, whose fields carry the saved state.
 */
package com.yandex.passport.internal.upgrader;

public final class LegacyUpgradeContinuation extends nc.c_2 {
    public AccountUpgrader upgrader;
    public Object result;
    public int suspendFlags;
    public final AccountUpgrader outer;

    public LegacyUpgradeContinuation(AccountUpgrader receiver, nc.c_2 continuation) {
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
