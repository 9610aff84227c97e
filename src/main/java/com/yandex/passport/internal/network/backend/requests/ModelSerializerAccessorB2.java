/*
 * Returns the shared ModelSerializerB2 instance; every call yields that same object.
 */
package com.yandex.passport.internal.network.backend.requests;

import serialization.KSerializer;

public final class ModelSerializerAccessorB2 {

    public final KSerializer serializer() {
        return ModelSerializerB2.INSTANCE;
    }
}
