/*
 * One-argument property reference whose accessor function takes two arguments.
 */
package kotlin.reflect;

public interface PropertySetter extends PropertySetterBase, Accessor {
    ConstructorLike getFunction();
}
