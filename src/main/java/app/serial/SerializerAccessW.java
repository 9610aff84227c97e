/*
 * Returns the Serializer read from TrayTaskApiSerializer's static INSTANCE field on each call.
 */
package app.serial;

import serialization.Serializer;

public final class SerializerAccessW {

    public final Serializer serializer() {
        return TrayTaskApiSerializer.INSTANCE;
    }
}
