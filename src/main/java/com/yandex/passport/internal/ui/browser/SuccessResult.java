package com.yandex.passport.internal.ui.browser;

/**
 * The URL was opened in a browser; targetPackageName names the app that took it (null when it is
 * not known).
 */
public final class SuccessResult implements BrowserResult {
    public final String targetPackageName;

    public SuccessResult(String targetPackageName) {
        this.targetPackageName = targetPackageName;
    }
}
