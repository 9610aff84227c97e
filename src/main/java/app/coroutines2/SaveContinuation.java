package app.coroutines2;

import nc.ContinuationImpl;

/**
 * Continuation for OnboardingListLoader.loadStep0; label tracks the resume point and result holds
 * the value delivered on resumption.
 */
public final class SaveContinuation extends ContinuationImpl {
  public OnboardingListLoader loader;
  public Object result;
  public int label;

  public final OnboardingListLoader owner;

  public SaveContinuation(OnboardingListLoader onboardingListLoader, ContinuationImpl continuation) {
    super(continuation);
    this.owner = onboardingListLoader;
  }

  // Stores the resumed result, marks the call as resumed and re-enters the suspend function.
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit tells loadStep0 this is a resume call, so it reuses this object instead
    // of wrapping a new one.
    this.label |= Integer.MIN_VALUE;
    return this.owner.loadStep0(this);
  }
}
