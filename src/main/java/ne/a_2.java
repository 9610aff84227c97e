/*
 * Three-option enum; ordinals follow declaration order, 0 to 2.
 */
package ne;

public enum a_2 {
    NONE,
    ALL_JSON_OBJECTS,
    POLYMORPHIC
}
