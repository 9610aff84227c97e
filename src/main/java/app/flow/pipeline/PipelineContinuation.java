/*
 * Holds fetchZonedTime's suspended state for a ZonedTimeFetcher: the fetcher, the resumed value
 * and a stage field. Resuming stores the value, sets resultState's sign bit and calls
 * fetchZonedTime again.
 */
package app.flow.pipeline;

import coroutines.ContinuationImpl;

public final class PipelineContinuation extends ContinuationImpl {
    public final ZonedTimeFetcher fetcher;
    public Object result;
    public int resultState;
    public ZonedTimeFetcher stage;

    public PipelineContinuation(ZonedTimeFetcher zonedTimeFetcher, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.fetcher = zonedTimeFetcher;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first because fetchZonedTime receives only this continuation, not the value.
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        return this.fetcher.fetchZonedTime(this);
    }
}
