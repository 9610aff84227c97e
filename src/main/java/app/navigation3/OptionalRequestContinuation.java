/*
 * Continuation for AuthLinkHandler.handle that carries a Navigator request for outside code. On
 * resume it stores the value in result and re-calls handle with null, null, false and itself.
 */
package app.navigation3;

import app.navigation.Navigator;

public final class OptionalRequestContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final AuthLinkHandler handler;

  public Object result;

  public int label;

  public Navigator request;

  public OptionalRequestContinuation(AuthLinkHandler authLinkHandler, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.handler = authLinkHandler;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // The OR sets the sign bit alone, e.g. label 1 becomes 0x80000001.
    this.label |= Integer.MIN_VALUE;
    return this.handler.handle(null, null, false, this);
  }
}
