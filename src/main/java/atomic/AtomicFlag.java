/*
 * Stores a flag as the int a, which is changed atomically through the static updater; isSet reads
 * it and toString prints "true" or "false" from it.
 */
package atomic;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicFlag {
    public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(atomic.AtomicFlag.class, "a");
    // looked up by name through the updater
    public volatile int a;

    /**
     * Any nonzero value counts as set, not just 1, so a stored 2 also reports true.
     */
    public final boolean isSet() {
        return this.a != 0;
    }

    @Override
    public final String toString() {
        return String.valueOf(this.isSet());
    }
}
