/*
 * Suspension frame for CommonSpinnerFactory.collect. Beside result and label, it carries the loop
 * state collect keeps across suspensions: an argument array with its current index, a rect and a
 * count. invokeSuspend records the resumed value and re-enters collect with a null first argument.
 */
package app.layout;

public final class CollectContinuation extends nc.c_2 {

    public final CommonSpinnerFactory owner;
    public Object[] args;
    public int index;

    public Object result;

    public int label;
    public z0.f_2 rect;

    public int count;

    public CollectContinuation(CommonSpinnerFactory commonSpinnerFactory, nc.c_2 continuation) {
        super(continuation);
        this.owner = commonSpinnerFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Only the high bit is set, so the low bits still hold the point where collect resumes.
        this.label |= Integer.MIN_VALUE;
        return this.owner.collect(null, this);
    }
}
