/*
 * Marker for outcomes that SocialBrowserActivity branches on with instanceof.
 */
package com.yandex.passport.internal.ui.browser;

public interface BrowserResult {
}
