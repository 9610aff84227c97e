/*
 * Carries the suspended state of ImageLoader.loadImage: the step label and the last resumed value.
 */
package app.image;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ScaleContinuation extends ContinuationImpl {

    public final ImageLoader imageLoader;

    public Object result;

    public int label;

    public ScaleContinuation(ImageLoader imageLoader, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        this.imageLoader = imageLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets label's top bit, then re-enters loadImage with null and zero arguments and this
        // object.
        this.label |= Integer.MIN_VALUE;
        return this.imageLoader.loadImage(null, 0.0f, 0.0f, 0.0f, this);
    }
}
