/*
 * Coroutine body run when the delete row is tapped: it calls the onDelete action of its
 * BottomSheetData. create clones the handler with the same state for a new continuation, and
 * invoke runs that clone at once. The body never suspends, so invoke always returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class OnDeleteClickHandler extends SuspendLambda implements Function1<Object, Object> {
  public final BottomSheetData state;

  public OnDeleteClickHandler(BottomSheetData state, Continuation continuation) {
    super(1, continuation);
    this.state = state;
  }

  @Override
  public final Continuation create(Continuation continuation) {
    return new OnDeleteClickHandler(this.state, continuation);
  }

  @Override
  public final Object invoke(Object obj) {
    // Each call gets its own instance, so the template attached in BottomSheetStateCollector is
    // never itself run and can fire again.
    OnDeleteClickHandler OnDeleteClickHandler = (OnDeleteClickHandler) create((Continuation) obj);
    Unit unit = Unit.INSTANCE;
    OnDeleteClickHandler.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Rethrows only for a failed result; invoke always passes Unit, so the action always runs.
    ResultKt.throwOnFailure($result);
    this.state.onDelete.invoke();
    return Unit.INSTANCE;
  }
}
