package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class DisablePhonishResultSerializerAccessor {
    public final KSerializer serializer() {
        // This returns the single shared serializer instance and never creates a new one.
        return DisablePhonishResultSerializer.INSTANCE;
    }
}
