/*
 * Declares the passport-account kind with the flag set and id 1; PassportAccountTarget reuses the
 * same key with id 3.
 */
package com.yandex.passport.internal.methods;

import kinds.NamedKind;

public final class PassportAccountKind extends NamedKind {

    public static final PassportAccountKind PASSPORT_ACCOUNT = new PassportAccountKind("passport-account", true, 1);

    public PassportAccountKind(String key, boolean flag, int id) {
        super(key, flag, id);
    }
}
