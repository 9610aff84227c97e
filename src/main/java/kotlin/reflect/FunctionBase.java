/*
 * Callable member that also reports the property reference containing it.
 */
package kotlin.reflect;

public interface FunctionBase extends HasContainer, CallableMember {
}
