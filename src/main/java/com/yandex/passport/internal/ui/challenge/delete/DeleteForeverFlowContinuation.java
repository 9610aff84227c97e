/*
 * Saved call state for DeleteChallengeController.onChallengeEvent. flow keeps its value across
 * suspension, and resumption calls onChallengeEvent with null and this frame.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverFlowContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public Vd.c0_2 flow;
    public final DeleteChallengeController owner;

    public DeleteForeverFlowContinuation(DeleteChallengeController deleteChallengeController, lc.e_2 continuation) {
        super(continuation);
        this.owner = deleteChallengeController;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit marks a resumed call; the step number stays in the low bits.
        this.label |= Integer.MIN_VALUE;
        return owner.onChallengeEvent(null, this);
    }
}
