/*
 * Property reference invocable with two arguments, exposing a two-argument function base.
 */
package kotlin.reflect;

import kotlin.jvm.functions.Function2;

public interface ConstructorOwner extends PropertyReference, Function2 {
    ConstructorBase getFunctionBase();
}
