/*
 * Continuation for UrlRouter.handleUri that holds a flag, a Navigator, a Uri and a UrlRouter for
 * code outside this class. On resume it saves the value, flags label and calls handleUri with
 * null, null, false and itself.
 */
package app.navigation3;

import android.net.Uri;

import app.navigation.Navigator;

public final class UriContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

  public final UrlRouter router;

  public boolean flag;

  public Object result;

  public int label;

  public Navigator request;

  public Uri uri;

  public UrlRouter owner;

  public UriContinuation(UrlRouter urlRouter, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
    super(completion);
    this.router = urlRouter;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    // Only the sign bit changes, so label 2 becomes -2147483646.
    this.label |= Integer.MIN_VALUE;
    return this.router.handleUri(null, null, false, this);
  }
}
