/*
 * Continuation that resumes AuthLinkHandler.handle, passing null, null, false and itself, after
 * keeping the resumed value in result.
 */
package app.navigation3;

public final class BooleanResultContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final AuthLinkHandler handler;

  public Object result;

  public int label;

  public BooleanResultContinuation(AuthLinkHandler authLinkHandler, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.handler = authLinkHandler;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // The sign bit added here leaves the step number in the low bits of label intact.
    this.label |= Integer.MIN_VALUE;
    return this.handler.handle(null, null, false, this);
  }
}
