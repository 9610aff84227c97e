/*
 * Saved frame for MainViewModel.openScreen: it records the resumed result, sets the sign bit of
 * label to mark resumption, and calls openScreen again with itself and owner2.
 */
package app.home;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class HomeContinuation extends ContinuationImpl {

    public final MainViewModel owner2;

    public MainViewModel owner;
    public Object result;
    public int label;

    public HomeContinuation(MainViewModel owner2, ContinuationImpl completion) {
        super(completion);
        this.owner2 = owner2;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return MainViewModel.openScreen(owner2, this);
    }
}
