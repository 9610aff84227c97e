/*
 * A method argument that pairs a kind with a value and nothing more.
 */
package com.yandex.passport.internal.methods;

public final class UidParam extends MethodArgument {

    public UidParam(MethodParam kind, Object value) {
        super(kind, value);
    }
}
