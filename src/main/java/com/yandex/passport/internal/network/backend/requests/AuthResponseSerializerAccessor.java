package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class AuthResponseSerializerAccessor {
    public final KSerializer serializer() {
        // Every call returns the same shared serializer object, so callers must not expect a fresh
        // instance.
        return AuthResponseSerializer.INSTANCE;
    }
}
