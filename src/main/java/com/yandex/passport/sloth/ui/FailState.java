/*
 * Immutable UI event carrying one flag, runInNative, with value equality on that flag.
 */
package com.yandex.passport.sloth.ui;

public final class FailState implements UiEvent {
    /**
     * Set once in the constructor; it is the only state that equals, hashCode and toString read.
     */
    public final boolean runInNative;

    public FailState(boolean z) {
        this.runInNative = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FailState)) {
            return false;
        }
        return this.runInNative == ((FailState) obj).runInNative;
    }

    /**
     * Maps the flag to 1 for true and 0 for false, matching equals, which compares only that flag.
     */
    public final int hashCode() {
        boolean z = this.runInNative;
        if (z) {
            return 1;
        }
        return z ? 1 : 0;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("Fail(runInNative=");
        return helpers.BooleanToStringHelper.appendBooleanAndClose(sb, this.runInNative, ')');
    }
}
