/*
 * Function descriptor that can also be invoked with two arguments.
 */
package kotlin.reflect;

import kotlin.jvm.functions.Function2;

public interface ConstructorBase extends FunctionBase, Function2 {
}
