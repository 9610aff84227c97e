/*
 * Hands out the shared GetClientOrMasterTokenByMasterTokenRequestResultSerializer as a
 * KSerializer.
 */
package com.yandex.passport.internal.network.backend.requests;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the generated serializer instance.
 */
public final class GetClientOrMasterTokenByMasterTokenRequestResultSerializerAccessor {
    public final KSerializer serializer() {
        // Every call returns the same INSTANCE, and no serializer is built.
        return GetClientOrMasterTokenByMasterTokenRequestResultSerializer.INSTANCE;
    }
}
