/*
 * Continuation for a session fetch that carries the request context and session across suspension.
 */
package app.session2;

import fetch.SessionFetcher;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import request.SessionContext;

public final class SessionContinuation extends ContinuationImpl {
  public SessionContext context;
  public Session session;

  public SessionContinuation(Continuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit of state and keeps its lower bits, marking this call as a resumption.
    this.state |= Integer.MIN_VALUE;
    // Re-enters the fetch with null for both leading arguments, passing this object as the
    // continuation.
    return SessionFetcher.fetch(null, null, this);
  }

  public Object result;
  public int state;
}
