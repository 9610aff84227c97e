/*
 * Maps AccountType ordinals to case numbers for a switch. Only PHONISH maps to 1; every other
 * ordinal keeps the default 0.
 */
package com.yandex.passport.internal.ui.challenge.delete;

import com.yandex.passport.api.AccountType;

public abstract class DeleteForeverSwitchMap {
    public static final int[] $SwitchMap$com$yandex$passport$api$AccountType;

    static {
        int[] map = new int[AccountType.values().length];
        // The catch lets the class load even if PHONISH is absent from the runtime enum; its slot
        // then stays 0.
        try {
            map[AccountType.PHONISH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
            // the constant may be missing at runtime
        }
        $SwitchMap$com$yandex$passport$api$AccountType = map;
    }
}
