/*
 * A method argument pairing a kind with a value; it adds no behaviour.
 */
package com.yandex.passport.internal.methods;

public final class CredentialParam extends MethodArgument {

    public CredentialParam(MethodParam kind, Object value) {
        super(kind, value);
    }
}
