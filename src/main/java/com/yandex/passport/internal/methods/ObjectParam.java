/*
 * A method argument pairing a kind with a value; it has no further members.
 */
package com.yandex.passport.internal.methods;

public final class ObjectParam extends MethodArgument {

    public ObjectParam(MethodParam kind, Object value) {
        super(kind, value);
    }
}
