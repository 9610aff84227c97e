/*
 * Predicts how far and how long a fling travels from its starting velocity. It uses a friction
 * value and a physical coefficient that is derived from screen density. computeFlingInfo takes the
 * logarithm from computeLog and raises it through the deceleration ratio from FlingConstants. The
 * results are a distance and a duration in milliseconds.
 */
package app.animation;

import androidx.compose.ui.unit.Density;

public final class FlingCalculator {
    public final float friction;
    public final float physicalCoefficient;

    public FlingCalculator(float friction, Density density) {
        this.friction = friction;
        float densityValue = density.getDensity();
        float ratio = FlingConstants.decelerationRatio;
        // Example: at density 2.0 the coefficient is 2 × 386.0878 × 160 × 0.84 ≈ 103,780.
        this.physicalCoefficient = densityValue * 386.0878f * 160.0f * 0.84f;
    }

    /**
     * Takes the coefficient directly; the velocity and distance arguments are not stored.
     */
    public FlingCalculator(float velocity, float distance, float friction, float physicalCoefficient) {
        this.friction = friction;
        this.physicalCoefficient = physicalCoefficient;
    }

    public FlingInfo computeFlingInfo(float initialVelocity) {
        double logValue = computeLog(initialVelocity);
        double ratio = FlingConstants.decelerationRatio;
        double ratioMinusOne = ratio - 1.0d;
        double coefficient = this.friction * this.physicalCoefficient;
        // distance = friction × coefficient × e^(ratio/(ratio−1) × log), and duration =
        // e^(log/(ratio−1)) × 1000, truncated to a long.
        float distance = (float) (Math.exp(ratio / ratioMinusOne * logValue) * coefficient);
        long duration = (long) (Math.exp(logValue / ratioMinusOne) * 1000.0d);
        return new FlingInfo(initialVelocity, distance, duration);
    }

    public double computeLog(float initialVelocity) {
        float[] table = FlingTables.splineTable;
        float coefficient = this.friction * this.physicalCoefficient;
        // Only the velocity's magnitude is used, so a fling's direction does not change the
        // result. A zero velocity gives a log of negative infinity, and that makes both distance
        // and duration come out as 0.
        return Math.log((double) (Math.abs(initialVelocity) * 0.35f) / coefficient);
    }
}
