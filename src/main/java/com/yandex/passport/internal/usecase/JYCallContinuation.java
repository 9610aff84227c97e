/*
 * Continuation for PassportInitReportUseCase.reportInitIfNeeded, which takes no argument besides
 * this object.
 */
package com.yandex.passport.internal.usecase;

public final class JYCallContinuation extends nc.c_2 {
    public int label;
    public Object result;
    public final PassportInitReportUseCase this$0;

    public JYCallContinuation(PassportInitReportUseCase passportInitReportUseCase, nc.c_2 continuation) {
        super(continuation);
        this.this$0 = passportInitReportUseCase;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object reportInitIfNeeded;
        this.result = obj;
        // The sign bit of label is set with OR, so doing it again changes nothing: 0 becomes
        // -2147483648 both times.
        this.label |= Integer.MIN_VALUE;
        // Returns whatever the method returns.
        reportInitIfNeeded = this.this$0.reportInitIfNeeded(this);
        return reportInitIfNeeded;
    }
}
