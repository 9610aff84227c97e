/*
 * Declared visibility levels: public, protected, internal and private.
 */
package kotlin.reflect;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    Visibility() {
    }
}
