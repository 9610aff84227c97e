/*
 * Holds two shared MailType instances, keyed "browser_mail" and "webview_mail"; the public
 * constructor also allows other keys.
 */
package com.yandex.passport.internal.ui.social;

public final class BrowserMailType extends MailType {
    public static final BrowserMailType BROWSER = new BrowserMailType("browser_mail");
    public static final BrowserMailType WEBVIEW = new BrowserMailType("webview_mail");

    public BrowserMailType(String key) {
        super(key);
    }
}
