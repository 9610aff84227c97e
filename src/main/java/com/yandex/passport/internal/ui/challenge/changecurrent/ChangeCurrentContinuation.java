/*
 * Saved call state for ChangeCurrentHandler.changeCurrent: it keeps the resumed value, the step
 * label and the handler, and on resumption calls changeCurrent again with itself.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

public final class ChangeCurrentContinuation extends nc.c_2 {

    public Object result;

    public int label;

    public ChangeCurrentHandler sessionState;
    public final ChangeCurrentHandler owner;

    public ChangeCurrentContinuation(ChangeCurrentHandler changeCurrentHandler, nc.c_2 continuation) {
        super(continuation);
        this.owner = changeCurrentHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit flags the label as a resumption, so changeCurrent can tell this
        // frame apart from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return owner.changeCurrent(this);
    }
}
