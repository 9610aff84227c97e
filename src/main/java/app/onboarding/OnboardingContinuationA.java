/*
 * Holds the resume state of OnboardingImageRepository.downloadImages, including a key and value
 * kept across a suspension.
 */
package app.onboarding;

import nc.ContinuationImpl;

/**
 * Continuation state for {@link OnboardingImageRepository#downloadImages}.
 */
public final class OnboardingContinuationA extends ContinuationImpl {

  public final OnboardingImageRepository owner;

  public OnboardingContinuationA(OnboardingImageRepository owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Setting the sign bit tells downloadImages this is a resume, so it reads label and the saved
    // fields instead of starting over.
    this.label |= Integer.MIN_VALUE;
    return this.owner.downloadImages(this);
  }

  public OnboardingImageRepository flow;
  public Object result;
  public String key;
  public Object value;
  public int label;
}
