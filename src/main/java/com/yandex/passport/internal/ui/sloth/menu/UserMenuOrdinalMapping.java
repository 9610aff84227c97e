package com.yandex.passport.internal.ui.sloth.menu;

import com.yandex.passport.sloth.command.JsCommand;

/**
 * Switch table sized to the command methods. Only index 24 (FinishWithItem) maps to case 1, and every other entry
 * stays 0.
 */
public abstract class UserMenuOrdinalMapping {

    public static final int[] switchMapping;

    static {
        int[] iArr = new int[JsCommand.Method.values().length];
        // The NoSuchFieldError guard leaves the entry at 0 instead of failing class init.
        try {
            iArr[24] = 1;
        } catch (NoSuchFieldError unused) {
        }
        switchMapping = iArr;
    }
}
