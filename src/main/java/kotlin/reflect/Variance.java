/*
 * Variance of a type parameter or argument: invariant, in or out.
 */
package kotlin.reflect;

public enum Variance {
    INVARIANT,
    IN,
    OUT;

    Variance() {
    }
}
