/*
 * Property reference read by passing one object to get; its function base is a SetterBase.
 */
package kotlin.reflect;

import kotlin.jvm.functions.Function1;

public interface PropertySetterBase extends PropertyReference, Function1 {
    SetterBase getFunctionBase();

    Object get(Object obj);
}
