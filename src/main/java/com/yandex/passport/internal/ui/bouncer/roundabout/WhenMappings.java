/*
 * Fills the table that RoundaboutItemsMapper's switch reads to turn an AccountOrigin ordinal into
 * a case number. Ordinals 0 to 6 get their ordinal plus one, and any later ordinal keeps the array
 * default 0, which matches no case.
 */
package com.yandex.passport.internal.ui.bouncer.roundabout;

import com.yandex.passport.api.AccountOrigin;
import com.yandex.passport.api.AccountType;

// Ordinal-to-branch tables for switches over the enums.
public abstract class WhenMappings {
    public static final int[] $SwitchMap$com$yandex$passport$api$AccountOrigin;

    static {
        // Sized by the number of AccountOrigin constants present at run time.
        int[] originMapping = new int[AccountOrigin.values().length];
        try {
            originMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            originMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            originMapping[2] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            originMapping[3] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            originMapping[4] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            originMapping[5] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            originMapping[6] = 7;
        } catch (NoSuchFieldError ignored) {}
        $SwitchMap$com$yandex$passport$api$AccountOrigin = originMapping;
        int[] typeMapping = new int[AccountType.values().length];
        try {
            // If SOCIAL is absent from the enum at run time, the lookup throws NoSuchFieldError,
            // which is caught and leaves that entry at 0.
            typeMapping[AccountType.SOCIAL.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            typeMapping[AccountType.CHILDISH.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
    }
}
