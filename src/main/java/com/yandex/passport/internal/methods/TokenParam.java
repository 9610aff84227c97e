/*
 * A method argument pairing a kind with a value; it adds nothing.
 */
package com.yandex.passport.internal.methods;

public final class TokenParam extends MethodArgument {

    public TokenParam(MethodParam kind, Object value) {
        super(kind, value);
    }
}
