/*
 * A method argument pairing a kind with a value; nothing else is added.
 */
package com.yandex.passport.internal.methods;

public final class LoginParam extends MethodArgument {

    public LoginParam(MethodParam kind, Object value) {
        super(kind, value);
    }
}
