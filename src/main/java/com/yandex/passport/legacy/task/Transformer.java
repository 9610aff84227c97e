/*
 * Maps a call's result to a new value or to another Task.
 */
package com.yandex.passport.legacy.task;

public interface Transformer {
  Object apply(final Object callResult);
}
