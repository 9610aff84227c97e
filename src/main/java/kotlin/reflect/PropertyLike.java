/*
 * Readable property reference whose accessor is a one-argument executable.
 */
package kotlin.reflect;

public interface PropertyLike extends PropertyGetter, Accessor {
    Executable getFunction();
}
