/*
 * Suspension frame for Storage.save. On resume it stores the value in result, sets the high bit of
 * label and calls save again with a null argument and itself as the continuation.
 */
package app.fetch;

public final class SaveContinuation extends nc.c_2 {

    public final Storage owner;

    public Object result;

    public int label;

    public SaveContinuation(Storage storage, nc.c_2 continuation) {
        super(continuation);
        this.owner = storage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.save(null, this);
    }
}
