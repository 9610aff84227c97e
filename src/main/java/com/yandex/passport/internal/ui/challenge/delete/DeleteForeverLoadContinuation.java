/*
 * Saved call state for DeleteChallengeController.deleteAccount. savedState keeps a controller
 * reference across suspension. Resumption records the result, flags the label and re-enters
 * deleteAccount with this frame.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverLoadContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public DeleteChallengeController savedState;
    public final DeleteChallengeController owner;

    public DeleteForeverLoadContinuation(DeleteChallengeController deleteChallengeController, nc.c_2 continuation) {
        super(continuation);
        this.owner = deleteChallengeController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit distinguishes a resumed call from a fresh one; the low bits keep the step.
        this.label |= Integer.MIN_VALUE;
        return owner.deleteAccount(this);
    }
}
