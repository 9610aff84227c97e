/*
 * A method argument that pairs a kind with a value and adds nothing.
 */
package com.yandex.passport.internal.methods;

public final class ExtraParam extends MethodArgument {

    public ExtraParam(MethodParam kind, Object value) {
        super(kind, value);
    }
}
