/*
 * Immutable millisecond value with value-based equality and a readable form such as "1500 millis".
 */
package com.yandex.pulse.mvi;

public final class TimeMillis {
    public final long millis;

    public TimeMillis(long millis) {
        this.millis = millis;
    }

    /**
     * Plain long subtraction, so the result is negative when other is later and wraps on overflow.
     */
    public final long minus(TimeMillis other) {
        return this.millis - other.millis;
    }

    @Override
    public final boolean equals(Object other) {
        boolean same = true;
        if (this == other) {
            return true;
        } else if (other != null && other.getClass() == TimeMillis.class) {
            long otherMillis = ((TimeMillis)other).millis;
            if (this.millis != otherMillis) same = false;
            return same;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        // Boxing to Long gives equal hashes for equal millis, which matches equals.
        Long thisMillis = millis;
        return thisMillis.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(millis);
        sb.append(" millis");
        return sb.toString();
    }
}
