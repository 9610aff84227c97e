/*
 * Returns the Serializer read from AvatarCallbackKey's static INSTANCE field on each call.
 */
package app.serial;

import serialization.Serializer;

public final class SerializerAccessB {
    public final Serializer serializer() {
        return AvatarCallbackKey.INSTANCE;
    }
}
