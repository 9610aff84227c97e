/*
 * Returns the Serializer read from TraySourceApiSerializer's static INSTANCE field on each call.
 */
package app.serial;

import serialization.Serializer;

public final class SerializerAccessT {

    public final Serializer serializer() {
        return TraySourceApiSerializer.INSTANCE;
    }
}
