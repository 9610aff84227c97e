/*
 * Continuation for DeepLinkHandler.handle with no extra state; resuming stores the value and calls
 * handle again with this object.
 */
package app.navigation3;

public final class ValueContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final DeepLinkHandler handler;

  public Object result;

  public int label;

  public ValueContinuation(DeepLinkHandler deepLinkHandler, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.handler = deepLinkHandler;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // Setting only the sign bit keeps label's low bits, e.g. 1 becomes 0x80000001.
    this.label |= Integer.MIN_VALUE;
    return this.handler.handle(null, null, this);
  }
}
