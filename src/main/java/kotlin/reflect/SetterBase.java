/*
 * Function descriptor that can be invoked with exactly one argument.
 */
package kotlin.reflect;

import kotlin.jvm.functions.Function1;

public interface SetterBase extends FunctionBase, Function1 {
}
