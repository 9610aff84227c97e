package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class SuggestedLanguageResultSerializerAccessor {
    public final KSerializer serializer() {
        // This returns the one shared serializer instance.
        return SuggestedLanguageResultSerializer.INSTANCE;
    }
}
