/*
 * Declares a single named kind, keyed passport-code, with the flag set and id 3.
 */
package com.yandex.passport.internal.methods;

import kinds.NamedKind;

public final class PassportCodeKind extends NamedKind {

    public static final PassportCodeKind PASSPORT_CODE = new PassportCodeKind("passport-code", true, 3);

    public PassportCodeKind(String key, boolean flag, int id) {
        super(key, flag, id);
    }
}
