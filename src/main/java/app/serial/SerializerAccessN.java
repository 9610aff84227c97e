/*
 * Returns the Serializer read from TrayLocalizableSerializer's static INSTANCE field on each call.
 */
package app.serial;

import serialization.Serializer;

public final class SerializerAccessN {

    public final Serializer serializer() {
        return TrayLocalizableSerializer.INSTANCE;
    }
}
