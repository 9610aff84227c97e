/*
 * Gives access to the property reference that contains this element.
 */
package kotlin.reflect;

public interface HasContainer {
    PropertyReference getContainer();
}
