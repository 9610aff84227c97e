package kotlin.reflect;

import functions.Callback;

public interface PropertySetterBase extends PropertyReference, Callback {
    /**
     * Narrows PropertyReference's FunctionBase return type to SetterBase.
     */
    SetterBase getFunctionBase();

    Object get(Object obj);
}
