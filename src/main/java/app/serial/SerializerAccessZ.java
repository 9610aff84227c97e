/*
 * Returns the Serializer read from DisablePhonishUseCase's static INSTANCE field on each call.
 */
package app.serial;

import serialization.Serializer;

public final class SerializerAccessZ {
    public final Serializer serializer() {
        return DisablePhonishUseCase.INSTANCE;
    }
}
