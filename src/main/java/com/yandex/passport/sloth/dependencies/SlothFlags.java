/*
 * Value object holding the registration SlothAuthMode. equals, hashCode and toString all depend on
 * that single field, so two flags with the same mode are interchangeable, including as map keys.
 */
package com.yandex.passport.sloth.dependencies;

import com.yandex.passport.sloth.data.SlothAuthMode;

public final class SlothFlags {
    public final SlothAuthMode registrationType;

    public SlothFlags(SlothAuthMode registrationType) {
        this.registrationType = registrationType;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SlothFlags)) {
            return false;
        }
        // Modes are compared with ==, so equality means the same instance.
        return this.registrationType == ((SlothFlags) obj).registrationType;
    }

    public final int hashCode() {
        // registrationType must be non-null, or hashCode throws NullPointerException.
        return this.registrationType.hashCode();
    }

    public final String toString() {
        return "SlothFlags(registrationType=" + this.registrationType + ')';
    }
}
