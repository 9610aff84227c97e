/*
 * Saved call state for DeleteChallengeController.performChallengedAction. On resumption it stores
 * the delivered value, flags the label as resumed and calls performChallengedAction with this
 * frame.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverStartContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public final DeleteChallengeController owner;

    public DeleteForeverStartContinuation(DeleteChallengeController deleteChallengeController, nc.c_2 continuation) {
        super(continuation);
        this.owner = deleteChallengeController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.performChallengedAction(this);
    }
}
