/*
 * At class load, precomputes a 101-entry spline table that samples a cubic curve at fractions 0,
 * 0.01, up to 1. computeFling reads the table by linear interpolation. For each target fraction,
 * the static block bisects for the curve parameter whose cubic value matches the target, then
 * stores a second cubic evaluated at that parameter. A parallel time table is filled the same way
 * but is kept only as a local.
 */
package app.animation;

import helpers.BooleanToStringHelper;
import kotlin.ranges.RangesKt;

public abstract class FlingTables {
    /**
     * Entry i holds the curve value for fraction i/100; entry 100 is set to exactly 1 after the
     * loop.
     */
    public static final float[] splineTable = new float[101];

    static {
        float[] timeTable = new float[101];
        // The lower bounds are declared outside the loop and are not reset, so each bisection
        // starts from the lower bound the previous index settled on; the targets grow with the
        // index.
        float positionLow = 0.0f;
        float timeLow = 0.0f;
        for (int index = 0; index < 100; index++) {
            // The loop covers targets 0.00 to 0.99; index 100 is filled after the loop.
            float target = (float) index / 100;
            // Bisection search for the curve parameter whose value matches the target.
            float positionHigh = 1.0f;
            float position;
            float positionRest;
            float positionWeight;
            float positionCube;
            while (true) {
                position = (positionHigh - positionLow) / 2.0f + positionLow;
                positionRest = 1.0f - position;
                positionWeight = position * 3.0f * positionRest;
                float product = BooleanToStringHelper.weightedProduct(position, 0.35000002f, positionRest * 0.175f, positionWeight);
                positionCube = position * position * position;
                float value = product + positionCube;
                // Stops once the cubic is within 1e-5 of the target. A value above the target
                // lowers the upper bound, and a value below raises the lower bound.
                if (Math.abs(value - target) < 1e-05) {
                    break;
                }
                if (value > target) {
                    positionHigh = position;
                    continue;
                }
                positionLow = position;
            }
            // Evaluates the stored cubic at the parameter just found, reusing the rest, weight and
            // cube terms from the search.
            splineTable[index] = (positionRest * 0.5f + position) * positionWeight + positionCube;
            float timeHigh = 1.0f;
            float time;
            float timeRest;
            float timeWeight;
            float timeCube;
            while (true) {
                time = (timeHigh - timeLow) / 2.0f + timeLow;
                timeRest = 1.0f - time;
                timeWeight = time * 3.0f * timeRest;
                float product = BooleanToStringHelper.weightedProduct(timeRest, 0.5f, time, timeWeight);
                timeCube = time * time * time;
                float value = product + timeCube;
                if (Math.abs(value - target) < 1e-05) {
                    break;
                }
                if (value > target) {
                    timeHigh = time;
                    continue;
                }
                timeLow = time;
            }
            timeTable[index] = (time * 0.35000002f + timeRest * 0.175f) * timeWeight + timeCube;
        }
        // Pins both endpoints to exactly 1 so that the bisection tolerance cannot leave the
        // curve's end short of 1.
        timeTable[100] = 1.0f;
        splineTable[100] = 1.0f;
    }

    public static FlingResult computeFling(float fraction) {
        float velocityCoefficient = 0.0f;
        float distanceCoefficient = 1.0f;
        // Clamping first means a negative fraction reads entry 0, and a fraction above 1 takes the
        // end case.
        float clamped = RangesKt.coerceIn(fraction, 0.0f, 1.0f);
        float steps = 100;
        // Example: fraction 0.257 gives index 25, start 0.25 and next 26. The slope is (table[26]
        // − table[25]) / 0.01, and distance is then stepped from table[25] using the clamped
        // fraction.
        int index = (int) (steps * clamped);
        // A clamped fraction of exactly 1 gives index 100. That skips interpolation, returns
        // distance 1 with velocity 0, and avoids reading table[101].
        if (index < 100) {
            float start = index / steps;
            int next = index + 1;
            float[] table = splineTable;
            float startValue = table[index];
            velocityCoefficient = (table[next] - startValue) / (next / steps - start);
            distanceCoefficient = BooleanToStringHelper.linearStep(clamped, start, velocityCoefficient, startValue);
        }
        return new FlingResult(distanceCoefficient, velocityCoefficient);
    }
}
