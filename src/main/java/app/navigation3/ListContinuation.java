/*
 * Continuation for DeepLinkHandler.handle that also holds a List and a Navigator, neither touched
 * here. invokeSuspend saves the resumed value, flags label and calls handle again.
 */
package app.navigation3;

import app.navigation.Navigator;

import java.util.List;

public final class ListContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final DeepLinkHandler handler;

  public Object result;

  public int label;

  public List items;

  public Navigator request;

  public ListContinuation(DeepLinkHandler deepLinkHandler, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.handler = deepLinkHandler;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // Setting bit 31 makes label negative, e.g. 2 becomes -2147483646.
    this.label |= Integer.MIN_VALUE;
    return this.handler.handle(null, null, this);
  }
}
