package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class Push2faCodeResultSerializerAccessor {
    public final KSerializer serializer() {
        // Callers share this single serializer instance.
        return Push2faCodeResultSerializer.INSTANCE;
    }
}
