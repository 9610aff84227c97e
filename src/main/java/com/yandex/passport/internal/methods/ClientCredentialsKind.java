package com.yandex.passport.internal.methods;

import kinds.NamedKind;

/**
 * Argument kinds for token requests. Both use id 1 with different keys; both may be absent (null).
 */
public final class ClientCredentialsKind extends NamedKind {

    public static final ClientCredentialsKind CLIENT_CREDENTIALS = new ClientCredentialsKind("client-credentials", 1);

    public static final ClientCredentialsKind PAYMENT_AUTH_ARGUMENTS = new ClientCredentialsKind("payment_auth_arguments", 1);

    public ClientCredentialsKind(String key, int id) {
        super(key, true, id);
    }
}
