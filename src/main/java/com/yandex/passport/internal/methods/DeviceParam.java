/*
 * A method argument pairing a kind with a value; it has no extra members.
 */
package com.yandex.passport.internal.methods;

public final class DeviceParam extends MethodArgument {

    public DeviceParam(MethodParam kind, Object value) {
        super(kind, value);
    }
}
