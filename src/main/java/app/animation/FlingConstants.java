/*
 * At class load, computes the deceleration exponent log(0.78) / log(0.9), which is about 2.358.
 */
package app.animation;

public abstract class FlingConstants {
    public static final float decelerationRatio;

    static {
        decelerationRatio = (float) (Math.log(0.78d) / Math.log(0.9d));
    }
}
