/*
 * Two named kinds, keyed for alias types and for uid lists, both built with id 2.
 */
package com.yandex.passport.internal.methods;

import kinds.NamedKind;

public final class AliasKind extends NamedKind {

    public static final AliasKind ALIAS_TYPES = new AliasKind("alias_types", 2);

    public static final AliasKind UIDS_LIST = new AliasKind("uids-list", 2);

    public AliasKind(String key, int id) {
        super(key, id);
    }
}
