/*
 * Saved frame for BouncerFlowCollector.showOnboardingScreen: the state counter is labelBits, not
 * label, which is a String field; resumption stores the result, sets the sign bit of labelBits and
 * re-enters showOnboardingScreen with itself.
 */
package app.home;

import app.bouncer.flow.BouncerFlowCollector;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RunContinuation extends ContinuationImpl {

    public final BouncerFlowCollector flowHolder;

    public String label;
    public BouncerFlowCollector flow;
    public Object result;
    public int labelBits;

    public RunContinuation(BouncerFlowCollector flowHolder, Continuation completion) {
        super(completion);
        this.flowHolder = flowHolder;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.labelBits |= Integer.MIN_VALUE;
        return flowHolder.showOnboardingScreen(null, this);
    }
}
