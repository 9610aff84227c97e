/*
 * Receives one value from a task, either a result or a thrown failure.
 */
package com.yandex.passport.legacy.task;

public interface ResultCallback {
  void onResult(final Object resultValue);
}
