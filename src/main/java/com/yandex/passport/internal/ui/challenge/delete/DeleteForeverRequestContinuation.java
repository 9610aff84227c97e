/*
 * Saved call state for DeleteChallengeController.processDeleteResult. firstArg and secondArg keep
 * two untyped values across suspension. Resumption records the result, flags the label and
 * re-enters processDeleteResult with this frame.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverRequestContinuation extends nc.c_2 {
    public Object firstArg;
    public Object result;
    public Object secondArg;
    public int label;
    public final DeleteChallengeController owner;

    public DeleteForeverRequestContinuation(DeleteChallengeController deleteChallengeController, nc.c_2 continuation) {
        super(continuation);
        this.owner = deleteChallengeController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return owner.processDeleteResult(this);
    }
}
