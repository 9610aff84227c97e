/*
 * Holds the suspended state of LogoutBottomSheet.awaitCompletion. Each resumption stores the
 * delivered value in result, sets the sign bit of label and calls the static awaitCompletion again
 * with the owner and this continuation.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation of {@link LogoutBottomSheet#awaitCompletion}.
 */
public final class AwaitCompletionContinuation extends ContinuationImpl {
  public LogoutBottomSheet savedOwner;
  public Object result;
  /**
   * Fixed at construction; every resumption re-enters awaitCompletion with this owner.
   */
  public final LogoutBottomSheet owner;
  public int label;

  public AwaitCompletionContinuation(LogoutBottomSheet owner, ContinuationImpl continuationImpl) {
    super(continuationImpl);
    this.owner = owner;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    this.result = $result;
    this.label |= Integer.MIN_VALUE;
    return LogoutBottomSheet.awaitCompletion(this.owner, null, this);
  }
}
