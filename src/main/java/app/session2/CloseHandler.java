/*
 * Callback for job completion. Kind 0 disposes a handle; any other kind cancels a job when a
 * failure cause arrives.
 */
package app.session2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.DisposableHandle;
import kotlinx.coroutines.Job;

import java.util.concurrent.CancellationException;

public final class CloseHandler implements Function1 {
  public final int kind;
  public final Object source;

  public CloseHandler(int kind, Object source) {
    this.kind = kind;
    this.source = source;
  }

  @Override
  public final Object invoke(Object cause) {
    switch (kind) {
      case 0:
        // The cause is ignored here: the handle is disposed on any completion.
        cause = (Throwable)cause;
        ((DisposableHandle) source).dispose();
        return Unit.INSTANCE;
      default:
        Throwable error = (Throwable)cause;
        // A null cause means normal completion and does nothing. Otherwise a new
        // CancellationException carries only the original message, not the original throwable.
        if (error != null) {
          CancellationException newCause = new CancellationException(error.getMessage());
          ((Job) source).cancel(newCause);
        }
        return Unit.INSTANCE;
    }
  }
}
