/*
 * Holds the suspended state of GetGapByIdContinuation.runSecondStep. When the coroutine resumes,
 * invokeSuspend stores the delivered value, marks label and calls runSecondStep again with this
 * object, so the method can carry on from where it stopped.
 */
package com.yandex.passport.internal.ui.challenge.logout;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link GetGapByIdContinuation#runSecondStep}.
 */
public final class SecondStepContinuation extends ContinuationImpl {
  public GetGapByIdContinuation savedViewModel;
  public Object result;
  public int label;
  public final GetGapByIdContinuation viewModel;

  public SecondStepContinuation(GetGapByIdContinuation viewModel, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.viewModel = viewModel;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    // Setting the sign bit of label lets runSecondStep tell a resumption with this continuation
    // apart from a fresh call.
    this.label |= Integer.MIN_VALUE;
    return this.viewModel.runSecondStep(this);
  }
}
