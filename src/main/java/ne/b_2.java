/*
 * Three-option enum; ordinals follow declaration order, 0 to 2.
 */
package ne;

public enum b_2 {
    WHITESPACE_SEPARATED,
    ARRAY_WRAPPED,
    AUTO_DETECT
}
