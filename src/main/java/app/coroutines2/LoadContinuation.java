package app.coroutines2;

import nc.ContinuationImpl;

/**
 * Continuation for FirstOnboardingLoader.load; label tracks the resume point and result holds the
 * value delivered on resumption.
 */
public final class LoadContinuation extends ContinuationImpl {
  public FirstOnboardingLoader loader;
  public Object result;
  public int label;

  public final FirstOnboardingLoader owner;

  public LoadContinuation(FirstOnboardingLoader firstOnboardingLoader, ContinuationImpl continuation) {
    super(continuation);
    this.owner = firstOnboardingLoader;
  }

  // Stores the resumed result, marks the call as resumed and re-enters the suspend function.
  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit tells load this is a resume call, so it reuses this object instead of
    // wrapping a new one.
    this.label |= Integer.MIN_VALUE;
    return this.owner.load(this);
  }
}
