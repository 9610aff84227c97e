/*
 * Continuation for IxbedorUrlHandler.handleUri with a name field used elsewhere. On resume it
 * records the value, marks label and calls handleUri(null, null, false, this).
 */
package app.navigation3;

public final class NamedStringContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final IxbedorUrlHandler handler;

  public Object result;

  public int label;

  public String name;

  public NamedStringContinuation(IxbedorUrlHandler ixbedorUrlHandler, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.handler = ixbedorUrlHandler;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // Only the sign bit is added, so the low bits of label are unchanged.
    this.label |= Integer.MIN_VALUE;
    return this.handler.handleUri(null, null, false, this);
  }
}
