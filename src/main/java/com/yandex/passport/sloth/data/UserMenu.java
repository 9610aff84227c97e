package com.yandex.passport.sloth.data;

public final class UserMenu extends B6.c_2 {
    public final SlothData theme;

    public UserMenu(SlothData slothData) {
        // Fixed type and subtype values (14, 5) identify this menu kind to the base class.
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
        // Compares by reference, so two menus are equal only when they share the same SlothData
        // instance.
        return this.theme == ((UserMenu) obj).theme;
    }

    public final int hashCode() {
        return this.theme.hashCode();
    }

    public final String toString() {
        return "UserMenu(theme=" + this.theme + ')';
    }
}
