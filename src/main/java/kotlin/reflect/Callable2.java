/*
 * Describes a callable element. It can be invoked positionally through call or with a map through
 * callBy. It also reports its name, parameters, return type, type parameters, visibility and
 * modifier flags.
 */
package kotlin.reflect;

import invocation.CallFailedException;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

public interface Callable2 extends Annotated {
    Object call(Object... objArr);

    Object callBy(Map map) throws CallFailedException, CloneNotSupportedException, InstantiationException, InvocationTargetException;

    String getName();

    List getParameters();

    KClassRef getReturnType();

    List getTypeParameters();

    Visibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
