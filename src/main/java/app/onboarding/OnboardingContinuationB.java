/*
 * Resume state for OnboardingImageRepository.loadOnboardings, with only a result and a label.
 */
package app.onboarding;

import nc.ContinuationImpl;

/**
 * Continuation state for {@link OnboardingImageRepository#loadOnboardings}.
 */
public final class OnboardingContinuationB extends ContinuationImpl {

  public final OnboardingImageRepository owner;

  public OnboardingContinuationB(OnboardingImageRepository owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resume; loadOnboardings clears it and continues from label.
    this.label |= Integer.MIN_VALUE;
    return this.owner.loadOnboardings(this);
  }

  public Object result;
  public int label;
}
