/*
 * Saved call state for DeleteChallengeController.handleWish. savedState holds a controller
 * reference while suspended. invokeSuspend records the result, flags the label as resumed and
 * calls handleWish with null and this frame.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverHandleContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public DeleteChallengeController savedState;
    public final DeleteChallengeController owner;

    public DeleteForeverHandleContinuation(DeleteChallengeController deleteChallengeController, nc.c_2 continuation) {
        super(continuation);
        this.owner = deleteChallengeController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.handleWish(null, this);
    }
}
