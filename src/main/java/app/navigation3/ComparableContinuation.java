/*
 * Continuation for UrlRouter.resolveNavigation with fields first, second, key and owner, which
 * only code outside this class reads or writes. Resuming saves the value, flags label and
 * re-enters resolveNavigation with itself.
 */
package app.navigation3;

import app.services.visibility.ServiceModel;

public final class ComparableContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
  public final UrlRouter router;

  public Object first;

  public Object result;

  public int label;

  public Object second;

  public Comparable key;

  public ServiceModel owner;

  public ComparableContinuation(UrlRouter urlRouter, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.router = urlRouter;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // Only bit 31 changes, e.g. label 3 becomes -2147483645.
    this.label |= Integer.MIN_VALUE;
    return this.router.resolveNavigation(null, null, null, false, this);
  }
}
