/*
 * Loading state holding two flags, canCancel and showBackground. Two instances are equal when both
 * flags match.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class LoadingState implements BouncerState2 {
    public final boolean canCancel;
    public final boolean showBackground;

    public LoadingState(boolean z, boolean z2) {
        this.canCancel = z;
        this.showBackground = z2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoadingState)) {
            return false;
        }
        LoadingState loadingState = (LoadingState) obj;
        return this.canCancel == loadingState.canCancel && this.showBackground == loadingState.showBackground;
    }

    /**
     * Computes (canCancel ? 1 : 0) * 31 + (showBackground ? 1 : 0). For example, canCancel true
     * with showBackground false gives 31, and both true give 32.
     */
    public final int hashCode() {
        int i = this.canCancel ? 1 : 0;
        int i2 = (i != 0 ? 1 : i) * 31;
        int i3 = this.showBackground ? 1 : 0;
        return i2 + (i3 == 0 ? i3 : 1);
    }

    public final String toString() {
        return new StringBuilder("Loading(canCancel=").append(this.canCancel).append(", showBackground=").append(this.showBackground).append(')').toString();
    }
}
