package com.yandex.passport.internal.methods;

import kinds.NamedKind;

/**
 * Argument kind of the upgrade status request: which status is asked for (an UpgradeState).
 */
public final class UpgraderKind extends NamedKind {

    public static final UpgraderKind UPGRADER = new UpgraderKind("upgrade-state", 1);

    public UpgraderKind(String key, int id) {
        super(key, false, id);
    }
}
