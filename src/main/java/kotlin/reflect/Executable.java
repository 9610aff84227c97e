/*
 * Member descriptor that can be invoked as a one-argument function.
 */
package kotlin.reflect;

import kotlin.jvm.functions.Function1;

public interface Executable extends Member2, Function1 {
}
