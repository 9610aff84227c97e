/*
 * Denied outcome for UseCaseResult that records whether a missing internet connection caused it.
 */
package com.yandex.passport.internal.usecase;

public final class DeniedResult implements UseCaseResult {
    public final boolean causeNoInternet;

    public DeniedResult(boolean causeNoInternet) {
        this.causeNoInternet = causeNoInternet;
    }

    /**
     * Two instances are equal when their flags match, even if they are different objects.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DeniedResult) && this.causeNoInternet == ((DeniedResult) obj).causeNoInternet;
    }

    /**
     * Gives 1 for true and 0 for false, which agrees with equals.
     */
    @Override
    public final int hashCode() {
        boolean value = this.causeNoInternet;
        if (value) {
            return 1;
        }
        return value ? 1 : 0;
    }

    /**
     * Prints, for example, "Denied(causeNoInternet=true)".
     */
    @Override
    public final String toString() {
        return new StringBuilder("Denied(causeNoInternet=").append(this.causeNoInternet).append(')').toString();
    }
}
