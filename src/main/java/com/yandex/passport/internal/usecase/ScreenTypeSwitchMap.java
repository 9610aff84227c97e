/*
 * Lookup table from ScreenType ordinal to switch case number, sized to the count of ScreenType
 * constants.
 */
package com.yandex.passport.internal.usecase;

import com.yandex.passport.common.account.ScreenType;

public abstract class ScreenTypeSwitchMap {
    public static final int[] $SwitchMap$com$yandex$passport$common$account$ScreenType;

    static {
        int[] iArr = new int[ScreenType.values().length];
        try {
            // Only ordinal 0 maps to case 1; every other ordinal stays at 0.
            iArr[0] = 1;
        } catch (NoSuchFieldError unused) {
        }
        $SwitchMap$com$yandex$passport$common$account$ScreenType = iArr;
    }
}
