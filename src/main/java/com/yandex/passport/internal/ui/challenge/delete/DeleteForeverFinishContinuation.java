/*
 * Saved call state for DeleteForeverActivity.showResult. On resumption it stores the delivered
 * value, flags the label as resumed and calls showResult with false, null and this frame.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public final class DeleteForeverFinishContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public final DeleteForeverActivity activity;

    public DeleteForeverFinishContinuation(DeleteForeverActivity deleteForeverActivity, nc.c_2 continuation) {
        super(continuation);
        this.activity = deleteForeverActivity;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return activity.showResult(false, null, this);
    }
}
