/*
 * Member descriptor that can be invoked as a two-argument function.
 */
package kotlin.reflect;

import kotlin.jvm.functions.Function2;

public interface ConstructorLike extends Member2, Function2 {
}
