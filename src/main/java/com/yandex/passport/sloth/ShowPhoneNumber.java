/*
 * State carrying a callback; equality, hash and text all come from the callback, so two states are
 * equal only when the callbacks' own equals says so.
 */
package com.yandex.passport.sloth;

import kotlin.jvm.functions.Function1;

public final class ShowPhoneNumber implements SlothState {

    public final Function1 callback;

    public ShowPhoneNumber(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof ShowPhoneNumber) {
                // Delegates to the callback's equals, so the callback must not be null.
                if (this.callback.equals(((ShowPhoneNumber) o).callback)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        return callback.hashCode();
    }

    @Override
    public final String toString() {
        return "ShowPhoneNumber(callback=" + this.callback + ")";
    }
}
