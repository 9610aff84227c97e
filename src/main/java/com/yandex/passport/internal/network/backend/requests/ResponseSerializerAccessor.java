package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class ResponseSerializerAccessor {
    public final KSerializer serializer() {
        // This always hands back the same singleton serializer.
        return ResponseSerializer.INSTANCE;
    }
}
