/*
 * Returns the Serializer read from PerformActionContinuation's static INSTANCE field on each call.
 */
package app.serial;

import serialization.Serializer;

public final class SerializerAccessI {
    public final Serializer serializer() {
        return PerformActionContinuation.INSTANCE;
    }
}
