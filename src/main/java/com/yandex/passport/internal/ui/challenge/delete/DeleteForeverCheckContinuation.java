/*
 * Saved call state for DeleteChallengeController.startDeleteFlow. savedState keeps a controller
 * reference while the call is suspended. invokeSuspend stores the incoming result, flags the label
 * as resumed and re-enters startDeleteFlow with this frame.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverCheckContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public DeleteChallengeController savedState;
    public final DeleteChallengeController owner;

    public DeleteForeverCheckContinuation(DeleteChallengeController deleteChallengeController, nc.c_2 continuation) {
        super(continuation);
        this.owner = deleteChallengeController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the step number in the low bits and marks the call as
        // resumed.
        this.label |= Integer.MIN_VALUE;
        return owner.startDeleteFlow(this);
    }
}
