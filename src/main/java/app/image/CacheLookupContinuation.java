/*
 * Carries the suspended state of BitmapStorage.saveBitmap: the step label and the last resumed
 * value.
 */
package app.image;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CacheLookupContinuation extends ContinuationImpl {

    public final BitmapStorage storage;

    public Object result;

    public int label;

    public CacheLookupContinuation(BitmapStorage bitmapStorage, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.storage = bitmapStorage;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit and re-enters saveBitmap with null arguments and this object.
        this.label |= Integer.MIN_VALUE;
        return this.storage.saveBitmap(null, null, this);
    }
}
