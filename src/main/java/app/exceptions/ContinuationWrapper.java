/*
 * Continuation state for a suspended RequestTransformer.transform call. On resume it keeps the
 * result, sets the sign bit of label and calls transform on the owner again with a null builder.
 */
package app.exceptions;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ContinuationWrapper extends ContinuationImpl {
    public final RequestTransformer owner;
    public RequestTransformer transformer;
    public Object result;
    public int label;

    public ContinuationWrapper(RequestTransformer owner, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.transform(null, this);
    }
}
