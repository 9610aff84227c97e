/*
 * Pairs an interpolated distance coefficient with the slope (the velocity coefficient) read from
 * the fling spline table at a given fraction. Equality and hashing compare the two float values.
 */
package app.animation;

import helpers.BooleanToStringHelper;

public final class FlingResult {
    public final float distanceCoefficient;
    public final float velocityCoefficient;

    public FlingResult(float distanceCoefficient, float velocityCoefficient) {
        this.distanceCoefficient = distanceCoefficient;
        this.velocityCoefficient = velocityCoefficient;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FlingResult)) {
            return false;
        }
        FlingResult flingResult = (FlingResult) obj;
        // Float.compare makes NaN equal to itself and treats 0.0 and -0.0 as different, which
        // matches the Float.hashCode used below.
        return Float.compare(this.distanceCoefficient, flingResult.distanceCoefficient) == 0 && Float.compare(this.velocityCoefficient, flingResult.velocityCoefficient) == 0;
    }

    @Override
    public final int hashCode() {
        // hash = 31 × hash(distanceCoefficient) + hash(velocityCoefficient).
        return Float.hashCode(this.velocityCoefficient) + (Float.hashCode(this.distanceCoefficient) * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FlingResult(distanceCoefficient=");
        sb.append(this.distanceCoefficient);
        sb.append(", velocityCoefficient=");
        return BooleanToStringHelper.appendFloatAndClose(sb, this.velocityCoefficient, ')');
    }
}
