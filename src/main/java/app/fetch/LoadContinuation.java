/*
 * Suspension frame for Storage.load. On resume it stores the value in result, sets the high bit of
 * label and calls load again with a null argument and itself as the continuation.
 */
package app.fetch;

public final class LoadContinuation extends nc.c_2 {

    public final Storage owner;

    public int label;

    public Object result;

    public LoadContinuation(Storage storage, nc.c_2 continuation) {
        super(continuation);
        this.owner = storage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(null, this);
    }
}
