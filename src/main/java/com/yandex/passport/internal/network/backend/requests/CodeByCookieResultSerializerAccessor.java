package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class CodeByCookieResultSerializerAccessor {
    public final KSerializer serializer() {
        // This returns one shared serializer instance.
        return CodeByCookieResultSerializer.INSTANCE;
    }
}
