/*
 * A method argument that pairs a kind with a value and adds no behaviour.
 */
package com.yandex.passport.internal.methods;

public final class ValueParam extends MethodArgument {

    public ValueParam(MethodParam kind, Object value) {
        super(kind, value);
    }
}
