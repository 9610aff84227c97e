/*
 * Type bound to ParamsSerializer by its Serializable annotation, exposing CabinCompanion as
 * Companion.
 */
package app.calendar.dto2;

@kotlinx.serialization.Serializable(with = ParamsSerializer.class)
public final class CabinSerialHolder {
    public static final CabinCompanion Companion = new CabinCompanion();
}
