/*
 * Continuation for IxbedorUrlHandler.handleUri with a name field that nothing here uses. Resuming
 * keeps the value in result and re-enters handleUri with null, null, false and this object.
 */
package app.navigation3;

public final class StringContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final IxbedorUrlHandler handler;

  public Object result;

  public int label;

  public String name;

  public StringContinuation(IxbedorUrlHandler ixbedorUrlHandler, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.handler = ixbedorUrlHandler;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // Bit 31 is switched on without touching the rest, e.g. label 1 becomes 0x80000001.
    this.label |= Integer.MIN_VALUE;
    return this.handler.handleUri(null, null, false, this);
  }
}
