package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class MemberSerializerAccessor {
    public final KSerializer serializer() {
        // Callers share this one serializer instance across every use.
        return MemberSerializer.INSTANCE;
    }
}
