/*
 * Parameter kinds: dispatch instance, extension receiver, or ordinary value.
 */
package kotlin.reflect;

public enum ParameterKind {
    INSTANCE,
    EXTENSION_RECEIVER,
    VALUE;

    ParameterKind() {
    }
}
