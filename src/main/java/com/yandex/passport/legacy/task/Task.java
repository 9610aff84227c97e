package com.yandex.passport.legacy.task;

import callables.CallableAdapter;

import exceptions.NoMatchingBranchException;

import handlers.ErrorLogger;

/**
 * Base of a cancellable task chain in which each task may have a parent.
 */
public abstract class Task {

  public abstract Object execute();

  public final Task parent;
  public boolean cancelled;

  /**
   * Runs a Runnable in the background, with ErrorLogger instances as the success and failure
   * callbacks.
   */
  public static ImageTask runAsync(final Runnable runnable) {
    return new ImageRequestBuilder(new CallableTask(new CallableAdapter(4, runnable)))
        .submit(new ErrorLogger(25), new ErrorLogger(26));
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
      throw new NoMatchingBranchException(0);
    }
  }
}
