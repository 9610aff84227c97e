/*
 * Companion of CabinSerialHolder returning the ParamsSerializer singleton named in its annotation.
 */
package app.calendar.dto2;

public final class CabinCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ParamsSerializer.INSTANCE;
    }
}
