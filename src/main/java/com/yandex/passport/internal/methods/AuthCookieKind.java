/*
 * Declares one named kind, keyed auth_cookie, built with the flag set and id 3.
 */
package com.yandex.passport.internal.methods;

import kinds.NamedKind;

public final class AuthCookieKind extends NamedKind {
    public static final AuthCookieKind AUTH_COOKIE = new AuthCookieKind("auth_cookie", true, 3);

    public AuthCookieKind(String key, boolean flag, int id) {
        super(key, flag, id);
    }
}
