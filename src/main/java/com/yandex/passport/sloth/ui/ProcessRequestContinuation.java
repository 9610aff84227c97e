/*
 * Continuation object that stores a resumed result and re-enters
 * SlothJsApi$WebAmJsInterface.processRequest with itself.
 */
package com.yandex.passport.sloth.ui;

public final class ProcessRequestContinuation extends nc.c_2 {
    public Object request;
    public Object result;
    public String text;
    public int label;
    public final SlothJsApi$WebAmJsInterface jsInterface;

    public ProcessRequestContinuation(SlothJsApi$WebAmJsInterface slothJsApi$WebAmJsInterface, lc.e_2 continuation) {
        super(continuation);
        this.jsInterface = slothJsApi$WebAmJsInterface;
    }

    /**
     * Stores obj in result before re-entering processRequest with a null string and this object;
     * ORing Integer.MIN_VALUE sets only the sign bit of label, so 1 becomes -2147483647.
     */
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.jsInterface.processRequest((String) null, this);
    }
}
