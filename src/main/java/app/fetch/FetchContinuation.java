/*
 * Suspension frame for ApiException.fetch. It keeps the owner, the last resumed value and a label.
 * On resume it re-enters fetch with null arguments and itself as the continuation, so fetch reads
 * its state back from this object.
 */
package app.fetch;

public final class FetchContinuation extends nc.c_2 {
    public ApiException saved;

    public final ApiException owner;

    public Object result;

    public int label;

    public FetchContinuation(ApiException apiException, nc.c_2 continuation) {
        super(continuation);
        this.owner = apiException;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the high bit of label and leaves the low bits, the resume point, unchanged for
        // fetch to read.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, null, this);
    }
}
