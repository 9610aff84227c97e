/*
 * Resume state for OnboardingImageRepository.filterUnavailable, which keeps the repository and a
 * list of items across a suspension.
 */
package app.onboarding;

import java.util.List;

import nc.ContinuationImpl;

/**
 * Continuation state for {@link OnboardingImageRepository#filterUnavailable}.
 */
public final class OnboardingContinuationD extends ContinuationImpl {

  public final OnboardingImageRepository owner;

  public OnboardingContinuationD(OnboardingImageRepository owner, ContinuationImpl completion) {
    super(completion);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // The sign bit marks a resume, so filterUnavailable restores items and continues from label.
    this.label |= Integer.MIN_VALUE;
    return this.owner.filterUnavailable(this);
  }

  public Object result;
  public OnboardingImageRepository flow;
  public List items;
  public int label;
}
