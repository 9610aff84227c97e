/*
 * Stateless shared instance; SocialBrowserActivity tests for it by type, then cancels and
 * finishes.
 */
package com.yandex.passport.internal.ui.browser;

public final class ErrorResult implements BrowserResult {
    public static final ErrorResult INSTANCE = new ErrorResult();
}
