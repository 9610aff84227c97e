/*
 * Resumes a suspended body by storing the incoming result and re-entering it through ResultBody,
 * keeping the sink and state between suspensions.
 */
package app.coroutines4;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import output.Sink;

public final class ResultContinuation extends ContinuationImpl {
  public Sink sink;
  public Object result;
  public int state;
  public final ResultBody body;

  public ResultContinuation(ResultBody body, ContinuationImpl continuation) {
    super(continuation);
    this.body = body;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    this.result = result;
    // Sets the top bit of state and keeps its lower bits, so the re-entered body can tell a
    // resumption from a first call.
    this.state |= Integer.MIN_VALUE;
    result = this.body.execute(this);

    // The suspension marker passes through unchanged; any other value is wrapped in a Result.
    if(result == CoroutineSingletons.COROUTINE_SUSPENDED) {
      return result;
    } else {
      return new Result(result);
    }
  }
}
