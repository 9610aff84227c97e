/*
 * Saved call state for the static DeleteChallengeController.emitDeleteWebResult. savedState keeps
 * a controller reference across suspension. Resumption calls emitDeleteWebResult with the owner,
 * null and this frame.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverSubmitContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public DeleteChallengeController savedState;
    public final DeleteChallengeController owner;

    public DeleteForeverSubmitContinuation(DeleteChallengeController deleteChallengeController, nc.c_2 continuation) {
        super(continuation);
        this.owner = deleteChallengeController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks resumption; the low bits keep the step number.
        this.label |= Integer.MIN_VALUE;
        return DeleteChallengeController.emitDeleteWebResult(owner, null, this);
    }
}
