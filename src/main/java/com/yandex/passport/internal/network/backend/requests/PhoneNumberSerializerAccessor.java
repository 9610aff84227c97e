package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class PhoneNumberSerializerAccessor {
    public final KSerializer serializer() {
        // Callers always receive the same serializer object.
        return PhoneNumberSerializer.INSTANCE;
    }
}
