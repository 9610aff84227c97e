/*
 * Returns the Serializer read from TrayPositionApiSerializer's static INSTANCE field on each call.
 */
package app.serial;

import serialization.Serializer;

public final class SerializerAccessQ {

    public final Serializer serializer() {
        return TrayPositionApiSerializer.INSTANCE;
    }
}
