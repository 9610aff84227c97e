/*
 * Holds the state of a suspended ExperimentsFetcher.fetch call; on resume it stores the incoming
 * value in result and calls fetch again, with itself as the continuation.
 */
package com.yandex.passport.internal.flags.experiments;

import kotlin.Result;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Suspend state of ExperimentsFetcher.fetch.
public final class ExperimentContinuation extends ContinuationImpl {
    public ExperimentsFetcher fetcher;
    public Result lastResult;
    public Object result;
    public int state;
    public final ExperimentsFetcher step;

    public ExperimentContinuation(ExperimentsFetcher step2, ContinuationImpl completion) {
        super(completion);
        this.step = step2;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR with Integer.MIN_VALUE sets only the sign bit, so the lower bits of state survive
        // into the re-entered call.
        this.state |= Integer.MIN_VALUE;
        // Whatever fetch returns, a suspended marker included, goes back unwrapped.
        return this.step.fetch(null, this);
    }
}
