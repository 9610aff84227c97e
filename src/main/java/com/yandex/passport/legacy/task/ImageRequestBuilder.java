/*
 * Wraps a Task so submit can run it on a shared background pool, returning an ImageTask handle and
 * delivering the outcome to one of two callbacks on the main thread.
 */
package com.yandex.passport.legacy.task;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ImageRequestBuilder extends Task {

  /**
   * One cached pool serves every builder and reuses idle threads.
   */
  public static final ExecutorService executor = Executors.newCachedThreadPool();
  public final Handler handler = new Handler(Looper.getMainLooper());

  public final Task task;

  public ImageRequestBuilder(Task task) {
    // With the wrapped task as parent, cancelling the builder also marks the wrapped task and its
    // parents cancelled.
    super(task);
    this.task = task;
  }

  @Override
  public final Object execute() {
    return task.execute();
  }

  public final ImageTask submit(final ResultCallback onSuccess, final ResultCallback onError) {
    final ImageTask imageTask = new ImageTask();
    imageTask.builder = this;

    // The result or the failure is handed to its callback on the main thread, unless the handle
    // was cancelled by then.
    Runnable taskRunnable = () -> {
      try {
        final Object result = execute();
        handler.post(() -> { if (!imageTask.cancelled) onSuccess.onResult(result); });
      } catch (Throwable thrown) {
        handler.post(() -> { if (!imageTask.cancelled) onError.onResult(thrown); });
      }
    };
    imageTask.future = executor.submit(taskRunnable);
    return imageTask;
  }
}
