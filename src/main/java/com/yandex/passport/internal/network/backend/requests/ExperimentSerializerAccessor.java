package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class ExperimentSerializerAccessor {
    public final KSerializer serializer() {
        // This always returns the same serializer singleton.
        return ExperimentSerializer.INSTANCE;
    }
}
