/*
 * Immutable state holding a success flag that alone decides equality and hash.
 */
package com.yandex.passport.sloth;

import helpers.BooleanToStringHelper;

public final class Ready implements SlothState {
    public final boolean success;

    public Ready(boolean success) {
        this.success = success;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            // Any other type, including other states, is unequal.
            if (o instanceof Ready) {
                boolean other = ((Ready) o).success;

                return this.success == other;
            }

            return false;

        } else return true;
    }

    @Override
    public final int hashCode() {
        // Hash is 1 for success and 0 otherwise, consistent with equals.
        return this.success ? 1 : 0;
    }

    @Override
    public final String toString() {
        return BooleanToStringHelper.appendBooleanAndClose(new StringBuilder("Ready(success="), this.success, ')');
    }
}
