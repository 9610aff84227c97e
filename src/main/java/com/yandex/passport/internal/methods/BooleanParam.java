/*
 * A method argument that pairs a kind with a value and adds nothing more.
 */
package com.yandex.passport.internal.methods;

public final class BooleanParam extends MethodArgument {

    public BooleanParam(MethodParam kind, Object value) {
        super(kind, value);
    }
}
