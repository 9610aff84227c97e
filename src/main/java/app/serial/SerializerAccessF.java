/*
 * Returns the Serializer read from AppSeekBar's static INSTANCE field on each call.
 */
package app.serial;

import serialization.Serializer;

public final class SerializerAccessF {
    public final Serializer serializer() {
        return AppSeekBar.INSTANCE;
    }
}
