package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class ExperimentsResultSerializerAccessor {
    public final KSerializer serializer() {
        // Every call returns the same serializer singleton.
        return ExperimentsResultSerializer.INSTANCE;
    }
}
