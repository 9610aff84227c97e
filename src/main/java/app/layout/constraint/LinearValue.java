/*
 * Running sum that adds step before each read: with step 0.5 starting from 0, calls return 0.5,
 * 1.0, 1.5.
 */
package app.layout.constraint;

public final class LinearValue implements ValueSource {

    public float step;

    public float current;
    @Override
    public final float value() {
        this.current += this.step;
        return this.current;
    }
}
