package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class PassportExperimentsBodySerializerAccessor {
    public final KSerializer serializer() {
        // The same serializer singleton comes back every time.
        return PassportExperimentsBodySerializer.INSTANCE;
    }
}
