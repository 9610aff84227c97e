package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class ResultSerializerAccessor {
    public final KSerializer serializer() {
        // This always gives back the one shared serializer.
        return ResultSerializer.INSTANCE;
    }
}
