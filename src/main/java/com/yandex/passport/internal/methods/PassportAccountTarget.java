/*
 * Declares the passport-account kind with the flag set and id 3. ACCOUNT is an alias for that same
 * instance, not a second kind.
 */
package com.yandex.passport.internal.methods;

import kinds.NamedKind;

public final class PassportAccountTarget extends NamedKind {

    public static final PassportAccountTarget PASSPORT_ACCOUNT = new PassportAccountTarget("passport-account", true, 3);

    public static final PassportAccountTarget ACCOUNT = PASSPORT_ACCOUNT;

    public PassportAccountTarget(String key, boolean flag, int id) {
        super(key, flag, id);
    }
}
