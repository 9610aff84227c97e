/*
 * Zero-argument property reference whose get returns the current value.
 */
package kotlin.reflect;

import kotlin.jvm.functions.Function0;

public interface PropertyGetter extends PropertyReference, Function0 {
    Getter getFunctionBase();

    Object get();
}
