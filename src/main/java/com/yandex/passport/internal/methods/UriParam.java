/*
 * A method argument pairing a kind with a value; it has no other members.
 */
package com.yandex.passport.internal.methods;

public final class UriParam extends MethodArgument {

    public UriParam(MethodParam kind, Object value) {
        super(kind, value);
    }
}
