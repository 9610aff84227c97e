/*
 * Declares one named kind, keyed client-credential-provider, with the flag set and id 3. The
 * second field is an alias for the same instance.
 */
package com.yandex.passport.internal.methods;

import kinds.NamedKind;

public final class ClientCredentialProviderKind extends NamedKind {

    public static final ClientCredentialProviderKind CLIENT_CREDENTIAL_PROVIDER =
            new ClientCredentialProviderKind("client-credential-provider", true, 3);

    public static final ClientCredentialProviderKind credentials = CLIENT_CREDENTIAL_PROVIDER;

    public ClientCredentialProviderKind(String key, boolean flag, int id) {
        super(key, flag, id);
    }
}
