/*
 * Runs one step of a task chain selected by kind: it either calls a source callable and transforms
 * the value, or runs a source request and hands its value to a callback. Between steps it checks
 * its own cancelled flag, so a cancel between steps ends the chain with CancellationException,
 * which, like any failure, is rethrown unchanged.
 */
package com.yandex.passport.legacy.task;

public final class ImageRequest extends Task {

  @Override
  public final Object execute() {
    try {
      switch (kind) {
        case 0: {
          final Object callResult = ((CallableTask) source).callable.call();
          this.checkCancelled();
          final Object transformationResult =
              ((Transformer) target).apply(callResult);
          this.checkCancelled();
          // The transformer returns another Task, and that task's result becomes this request's
          // result.
          return ((Task) transformationResult).execute();
        }
        case 1: {
          final Object taskResult = ((ImageRequest) source).execute();
          this.checkCancelled();
          ((ResultCallback) this.target).onResult(taskResult);
          this.checkCancelled();
          // The callback only observes; the source result passes through unchanged.
          return taskResult;
        }
        default: {
          final Object callResult = ((CallableTask) source).callable.call();
          this.checkCancelled();
          final Object continuationResult =
              ((Transformer) target).apply(callResult);
          this.checkCancelled();
          // Here the transformed value is returned directly rather than run as a task.
          return continuationResult;
        }
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows checked exceptions from the callable without declaring them.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  public final Task source;
  public final Object target;
  public final int kind;

  /**
   * @param kind
   *   Transformation       0
   *   TaskResultCallback   1
   *   Transformer          2
   */
  public ImageRequest(Task source, Task parent, Object target, int kind) {
    super(parent);
    this.kind = kind;
    this.source = source;
    this.target = target;
  }
}
