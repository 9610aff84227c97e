/*
 * Source of float values; each call may advance state, as AnimatedCounter and LinearValue do.
 */
package app.layout.constraint;

public interface ValueSource {
    float value();
}
