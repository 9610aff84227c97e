/*
 * Immutable result of a fling prediction that holds the starting velocity, the travel distance and
 * the duration. It provides value equality, hashing and a readable text form.
 */
package app.animation;

import helpers.BooleanToStringHelper;

public final class FlingInfo {
    /**
     * In milliseconds, as computed by FlingCalculator.
     */
    public final long duration;
    public final float distance;
    public final float initialVelocity;

    public FlingInfo(float initialVelocity, float distance, long duration) {
        this.initialVelocity = initialVelocity;
        this.distance = distance;
        this.duration = duration;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingInfo)) {
            return false;
        }
        FlingInfo flingInfo = (FlingInfo) obj;
        // Float.compare makes NaN equal to itself and treats 0.0 and -0.0 as different, which is
        // consistent with Float.hashCode.
        return Float.compare(this.initialVelocity, flingInfo.initialVelocity) == 0 && Float.compare(this.distance, flingInfo.distance) == 0 && this.duration == flingInfo.duration;
    }

    @Override
    public final int hashCode() {
        int velocityHash = Float.hashCode(this.initialVelocity) * 31;
        // The velocity hash is scaled by 31 before distance is folded in; the duration's hash is
        // added last.
        int combined = BooleanToStringHelper.mixHash(this.distance, velocityHash, 31);
        return Long.hashCode(this.duration) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FlingInfo(initialVelocity=");
        sb.append(this.initialVelocity);
        sb.append(", distance=");
        sb.append(this.distance);
        sb.append(", duration=");
        // The text ends with the duration followed by a closing parenthesis.
        return BooleanToStringHelper.appendLongAndClose(sb, this.duration, ')');
    }
}
