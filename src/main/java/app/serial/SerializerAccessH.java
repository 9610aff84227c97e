/*
 * Returns the Serializer read from ConstraintClickListener's static INSTANCE field on each call.
 */
package app.serial;

import serialization.Serializer;

public final class SerializerAccessH {
    public final Serializer serializer() {
        return ConstraintClickListener.INSTANCE;
    }
}
