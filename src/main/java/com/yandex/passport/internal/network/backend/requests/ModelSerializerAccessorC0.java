/*
 * Returns the shared ModelSerializerC0 instance; every call yields that same object.
 */
package com.yandex.passport.internal.network.backend.requests;

import serialization.KSerializer;

public final class ModelSerializerAccessorC0 {

    public final KSerializer serializer() {
        return ModelSerializerC0.INSTANCE;
    }
}
