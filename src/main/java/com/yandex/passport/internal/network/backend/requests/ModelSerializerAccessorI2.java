/*
 * Returns the shared ModelSerializerI2 instance; every call yields that same object.
 */
package com.yandex.passport.internal.network.backend.requests;

import serialization.KSerializer;

public final class ModelSerializerAccessorI2 {

    public final KSerializer serializer() {
        return ModelSerializerI2.INSTANCE;
    }
}
