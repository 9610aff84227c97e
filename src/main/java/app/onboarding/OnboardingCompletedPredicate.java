/*
 * A two-argument suspend predicate that negates a boolean field of the state it receives.
 */
package app.onboarding;

import hc.Unit;

import lc.Continuation;

import nc.SuspendLambda;

import wc.Function2;

/**
 * Suspend predicate: {@code true} when the given state's flag is not set.
 */
public final class OnboardingCompletedPredicate extends SuspendLambda implements Function2 {

  public OnboardingCompletedPredicate(int p, Continuation m) {
    super(p, m);
  }

  @Override
  public final Continuation create(Object obj, Continuation continuation) {
    // Arity 2 is fixed here whatever p the first instance had, and the state is stored in input
    // for invokeSuspend.
    OnboardingCompletedPredicate predicate = new OnboardingCompletedPredicate(2, continuation);
    predicate.input = obj;
    return predicate;
  }

  @Override
  public final Object invoke(Object state, Object continuation) {
    return ((OnboardingCompletedPredicate) create((aj.b_2) state, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    hc.a_2.f(obj);
    // A state with a set to false yields true, and one with a set to true yields false.
    return Boolean.valueOf(!((aj.b_2) this.input).a);
  }

  public Object input;
}
