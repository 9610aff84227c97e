/*
 * Continuation for DeepLinkHandler.setupTestingGround that holds a Navigator request. Resuming
 * stores the delivered value, flags label and calls setupTestingGround with null and this object.
 */
package app.navigation3;

import app.navigation.Navigator;

public final class RequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final DeepLinkHandler handler;

  public Object result;

  public Navigator request;

  public int label;

  public RequestContinuation(DeepLinkHandler deepLinkHandler, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.handler = deepLinkHandler;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // ORing Integer.MIN_VALUE keeps the low bits, so label 2 becomes -2147483646.
    this.label |= Integer.MIN_VALUE;
    return this.handler.setupTestingGround(null, this);
  }
}
