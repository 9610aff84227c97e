/*
 * Holds one shared SlothHolderProvider for reuse.
 */
package com.yandex.passport.sloth;

public abstract class SlothConstants {
    public static final SlothHolderProvider defaultProvider = new SlothHolderProvider();
}
