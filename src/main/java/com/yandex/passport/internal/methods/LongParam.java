/*
 * A method argument that pairs a kind with a value and adds nothing.
 */
package com.yandex.passport.internal.methods;

public final class LongParam extends MethodArgument {

    public LongParam(MethodParam kind, Object value) {
        super(kind, value);
    }
}
