/*
 * Implements p_2 by returning, from every a() call, the long given at construction.
 */
package app.ui;

import a0.p_2;

public final class ConstantLong implements p_2 {
    public final long value;

    public ConstantLong(long value) {
        this.value = value;
    }

    @Override
    public final long a() {
        return this.value;
    }
}
