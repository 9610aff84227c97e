package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class PayloadSerializerAccessor {
    public final KSerializer serializer() {
        // This returns the shared singleton serializer.
        return PayloadSerializer.INSTANCE;
    }
}
