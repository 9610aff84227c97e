package com.yandex.passport.sloth.data;

import com.yandex.passport.api.PassportTheme;

/**
 * Immutable menu value that wraps one PassportTheme and passes fixed 14 and 5 to its parent.
 * equals, hashCode and toString depend only on that theme.
 */
public final class UserMenu extends B6.c_2 {
    public final PassportTheme theme;

    public UserMenu(PassportTheme slothData) {
        super(14, 5);
        this.theme = slothData;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserMenu)) {
            return false;
        }
        // Themes are compared with ==, so two menus are equal only when they hold the same theme
        // instance.
        return this.theme == ((UserMenu) obj).theme;
    }

    public final int hashCode() {
        // theme must be non-null here, or this throws NullPointerException.
        return this.theme.hashCode();
    }

    public final String toString() {
        return "UserMenu(theme=" + this.theme + ')';
    }
}
