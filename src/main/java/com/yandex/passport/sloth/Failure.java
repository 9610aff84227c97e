/*
 * Immutable failure state with two flags; equals compares both and hashCode combines them.
 */
package com.yandex.passport.sloth;

import helpers.BooleanToStringHelper;

public final class Failure implements SlothState {
    public final boolean showMessage;
    public final boolean ignoreBackToNativeFallback;

    public Failure(boolean showMessage, boolean ignoreBackToNativeFallback) {
        this.showMessage = showMessage;
        this.ignoreBackToNativeFallback = ignoreBackToNativeFallback;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Failure) {
                boolean otherShowMessage = ((Failure) o).showMessage;

                // A mismatch on showMessage already makes the states unequal, so the second flag
                // is read only when the first matches.
                if (this.showMessage == otherShowMessage) {
                    boolean otherIgnoreFallback = ((Failure) o).ignoreBackToNativeFallback;

                    return this.ignoreBackToNativeFallback == otherIgnoreFallback;
                }
            }

            return false;

        } else return true;
    }

    @Override
    public final int hashCode() {
        // Hash is showMessage*31 + ignoreBackToNativeFallback, giving 0, 1, 31 or 32, so each of
        // the four combinations hashes distinctly.
        int result = (this.showMessage ? 1 : 0) * 31;
        return result + (this.ignoreBackToNativeFallback ? 1 : 0);
    }

    @Override
    public final String toString() {
        return BooleanToStringHelper.appendBooleanAndClose(new StringBuilder("Failure(showMessage=").append(this.showMessage).append(", ignoreBackToNativeFallback="), this.ignoreBackToNativeFallback, ')');
    }
}
