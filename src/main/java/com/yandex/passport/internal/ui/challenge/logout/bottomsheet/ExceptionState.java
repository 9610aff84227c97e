/*
 * Bottom sheet state that carries an exception; its equality, hash and text all delegate to that
 * exception.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

public final class ExceptionState implements BottomSheetState {
  /**
   * Must be non-null, because equals and hashCode call it directly. Unless the exception class
   * overrides equals, two states are equal only when they hold the same instance.
   */
  public final Exception throwable;

  public ExceptionState(Exception throwable) {
    this.throwable = throwable;
  }

  @Override
  public final boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof ExceptionState)) {
      return false;
    }
    ExceptionState state = (ExceptionState) other;
    return throwable.equals(state.throwable);
  }

  @Override
  public final int hashCode() {
    return throwable.hashCode();
  }

  @Override
  public final String toString() {
    return "Exception(throwable=" + throwable + ")";
  }
}
