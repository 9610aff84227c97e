/*
 * Resume state for OnboardingImageRepository.filterByVersion, which keeps the repository across a
 * suspension.
 */
package app.onboarding;

import nc.ContinuationImpl;

/**
 * Continuation state for {@link OnboardingImageRepository#filterByVersion}.
 */
public final class OnboardingContinuationC extends ContinuationImpl {

  public final OnboardingImageRepository owner;

  public OnboardingContinuationC(OnboardingImageRepository owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resume, so filterByVersion continues from label with the saved
    // repository.
    this.label |= Integer.MIN_VALUE;
    return this.owner.filterByVersion(this);
  }

  public Object result;
  public OnboardingImageRepository repository;
  public int label;
}
