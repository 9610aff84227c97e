/*
 * Continuation that resumes LocationProvider.resolve after it suspends, holding its result and
 * state label.
 */
package app.obroto;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SecurityCheckContinuation extends ContinuationImpl {

    public Object result;
    public int label;
    public final LocationProvider host;

    public SecurityCheckContinuation(LocationProvider locationProvider, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.host = locationProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit on label marks a resume; resolve is re-entered statically with the host, a
        // null middle argument and this continuation.
        this.label |= Integer.MIN_VALUE;
        return LocationProvider.resolve(this.host, null, this);
    }
}
