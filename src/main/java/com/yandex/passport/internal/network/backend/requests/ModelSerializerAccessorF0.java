/*
 * Returns the shared ModelSerializerF0 instance; every call yields that same object.
 */
package com.yandex.passport.internal.network.backend.requests;

import serialization.KSerializer;

public final class ModelSerializerAccessorF0 {

    public final KSerializer serializer() {
        return ModelSerializerF0.INSTANCE;
    }
}
