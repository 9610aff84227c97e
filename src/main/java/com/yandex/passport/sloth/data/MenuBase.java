/*
 * Abstract base for menu data, and every subclass must supply SlothLoginProperties. The
 * no-argument constructor passes 0 and 0 to the parent.
 */
package com.yandex.passport.sloth.data;

import com.yandex.passport.sloth.dependencies.SlothLoginProperties;

public abstract class MenuBase extends B6.c_2 {
    public abstract SlothLoginProperties getDependencies();

    public MenuBase(int type, int subtype) {
        super(type, subtype);
    }

    public MenuBase() {
        this(0, 0);
    }
}
