/*
 * Function descriptor that can be invoked with no arguments.
 */
package kotlin.reflect;

import kotlin.jvm.functions.Function0;

public interface Getter extends FunctionBase, Function0 {
}
