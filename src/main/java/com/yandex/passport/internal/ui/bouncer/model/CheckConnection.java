/*
 * Action carrying a single hideCloseButton flag. Two instances are equal exactly when their flags
 * match.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class CheckConnection implements BouncerAction {
    public final boolean hideCloseButton;

    public CheckConnection(boolean z) {
        this.hideCloseButton = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CheckConnection)) {
            return false;
        }
        CheckConnection checkConnection = (CheckConnection) obj;
        return this.hideCloseButton == checkConnection.hideCloseButton;
    }

    /**
     * Yields 1 for true and 0 for false; the conditional on the next line leaves either value
     * unchanged.
     */
    public final int hashCode() {
        int i = this.hideCloseButton ? 1 : 0;
        return i != 0 ? 1 : i;
    }

    public final String toString() {
        return new StringBuilder("CheckConnection(hideCLoseButton=").append(this.hideCloseButton).append(')').toString();
    }
}
