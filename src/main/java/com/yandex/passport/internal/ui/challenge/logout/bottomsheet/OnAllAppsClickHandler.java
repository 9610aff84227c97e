/*
 * Coroutine body run when the all-apps row is tapped: it calls the onAllApps action of the
 * BottomSheetData it was built with. create clones the handler with the same state for a new
 * continuation, and invoke builds that clone and runs its body at once. The body never suspends,
 * so invoke always returns Unit.
 */
package com.yandex.passport.internal.ui.challenge.logout.bottomsheet;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

public final class OnAllAppsClickHandler extends SuspendLambda implements Function1<Object, Object> {
  public final BottomSheetData state;

  public OnAllAppsClickHandler(BottomSheetData state, Continuation continuation) {
    super(1, continuation);
    this.state = state;
  }

  @Override
  public final Continuation create(Continuation continuation) {
    return new OnAllAppsClickHandler(this.state, continuation);
  }

  @Override
  public final Object invoke(Object obj) {
    // A fresh instance per call leaves the template attached in BottomSheetStateCollector
    // untouched, so one binding serves repeated taps.
    OnAllAppsClickHandler OnAllAppsClickHandler = (OnAllAppsClickHandler) create((Continuation) obj);
    Unit unit = Unit.INSTANCE;
    OnAllAppsClickHandler.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Rethrows if resumed with a failed result; invoke always passes Unit, so execution goes
    // straight on.
    ResultKt.throwOnFailure($result);
    this.state.onAllApps.invoke();
    return Unit.INSTANCE;
  }
}
