/*
 * Returns the Serializer read from DaysLimitException's static INSTANCE field on each call.
 */
package app.serial;

import serialization.Serializer;

public final class SerializerAccessE {
    public final Serializer serializer() {
        return DaysLimitException.INSTANCE;
    }
}
