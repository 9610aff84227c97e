/*
 * Resumption object for OnboardingImageCache.loadImages: each resume stores the result, sets the
 * sign bit of label and re-enters loadImages with target, null and itself.
 */
package app.coroutines;

import nc.ContinuationImpl;

public final class SignalContinuation extends ContinuationImpl {
    public Object result;

    public String tag;
    /**
     * Separate from target, which is final and is the one passed to loadImages.
     */
    public OnboardingImageCache owner;
    public int label;

    public SignalContinuation(OnboardingImageCache target, ContinuationImpl completion) {
        super(completion);
        this.target = target;
    }

    public final OnboardingImageCache target;

    @Override
    public final Object invokeSuspend(Object result) {
        OnboardingImageCache target = this.target;
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return OnboardingImageCache.loadImages(target, null, this);
    }
}
