/*
 * Property reference that also exposes an accessor function through getFunction.
 */
package kotlin.reflect;

public interface Accessor extends PropertyReference {
    Member2 getFunction();
}
