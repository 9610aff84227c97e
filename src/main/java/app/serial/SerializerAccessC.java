/*
 * Returns the Serializer read from AvatarAccountData's static INSTANCE field on each call.
 */
package app.serial;

import serialization.Serializer;

public final class SerializerAccessC {
    public final Serializer serializer() {
        return AvatarAccountData.INSTANCE;
    }
}
