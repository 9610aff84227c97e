/*
 * Handle returned by submit; the first cancel marks the builder chain cancelled and cancels the
 * future with interruption.
 */
package com.yandex.passport.legacy.task;

import java.util.concurrent.Future;

public final class ImageTask {

  public ImageRequestBuilder builder;
  public boolean cancelled;
  public Future future;

  public final void cancel() {
    if (!cancelled) {
      boolean ir = builder.cancel();
      future.cancel(ir);
    }
    cancelled = true;
  }
}
