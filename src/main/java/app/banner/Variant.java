/*
 * Base type with no state, extended by ButtonVariant.
 */
package app.banner;

public abstract class Variant {
    public Variant() {
        super();
    }
}
