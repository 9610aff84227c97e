/*
 * Declares one named kind, keyed turbo_app_auth_properties, built with the flag set and id 3.
 */
package com.yandex.passport.internal.methods;

import kinds.NamedKind;

public final class TurboAppAuthKind extends NamedKind {

    public static final TurboAppAuthKind TURBO_APP_AUTH_PROPERTIES = new TurboAppAuthKind("turbo_app_auth_properties", true, 3);

    public TurboAppAuthKind(String key, boolean flag, int id) {
        super(key, flag, id);
    }
}
