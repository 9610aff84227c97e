/*
 * Holds an int counter in the field a, which is changed atomically through the shared static
 * updater, and toString prints its current value.
 */
package atomic;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class AtomicCounter {
    /**
     * newUpdater needs a to be a volatile int declared in this class, so renaming or retyping it
     * makes class initialization throw.
     */
    public static final AtomicIntegerFieldUpdater updater = AtomicIntegerFieldUpdater.newUpdater(atomic.AtomicCounter.class, "a");
    // looked up by name through the updater
    public volatile int a;

    @Override
    public final String toString() {
        return String.valueOf(this.a);
    }
}
