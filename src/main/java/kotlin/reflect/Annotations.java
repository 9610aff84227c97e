/*
 * Subtype of Annotated that adds no members of its own.
 */
package kotlin.reflect;

public interface Annotations extends Annotated {
}
