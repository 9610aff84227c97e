package com.yandex.passport.legacy.task;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;

/**
 * Base of a cancellable task chain in which each task may have a parent.
 */
public abstract class Task {

  public abstract Object execute();

  public final Task parent;
  public boolean cancelled;

  /**
   * Runs a Runnable in the background; success is ignored, a failure is rethrown on the main
   * thread wrapped in IllegalStateException.
   */
  public static ImageTask runAsync(final Runnable runnable) {
    return new ImageRequestBuilder(new CallableTask(Executors.callable(runnable)))
        .submit(result -> { }, error -> { throw new IllegalStateException((Throwable) error); });
  }

  public Task(Task parent) {
    this.parent = parent;
  }

  /**
   * Cancels this task and every ancestor up to the root, and always returns true.
   */
  public final boolean cancel() {
    this.cancelled = true;
    return parent == null || parent.cancel();
  }

  public final void checkCancelled() {
    if (cancelled) {
      // Aborts the running step by throwing once the task has been cancelled.
      throw new CancellationException();
    }
  }
}
