/*
 * Callable member that also reports its containing property reference.
 */
package kotlin.reflect;

public interface Member2 extends HasContainer, CallableMember {
}
