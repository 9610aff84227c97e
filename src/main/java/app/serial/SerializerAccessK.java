/*
 * Returns the Serializer read from TrayApproverDeputyApiSerializer's static INSTANCE field on each
 * call.
 */
package app.serial;

import serialization.Serializer;

public final class SerializerAccessK {

    public final Serializer serializer() {
        return TrayApproverDeputyApiSerializer.INSTANCE;
    }
}
