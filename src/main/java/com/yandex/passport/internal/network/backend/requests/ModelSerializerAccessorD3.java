/*
 * Returns the shared ModelSerializerD3 instance; every call yields that same object.
 */
package com.yandex.passport.internal.network.backend.requests;

import serialization.KSerializer;

public final class ModelSerializerAccessorD3 {

    public final KSerializer serializer() {
        return ModelSerializerD3.INSTANCE;
    }
}
