package kotlin.reflect;

import functions.Callback;

/**
 * A FunctionBase that is also a Callback, the type PropertySetterBase returns.
 */
public interface SetterBase extends FunctionBase, Callback {
}
