package app.calendar.dto2;

/**
 * Serializable marker exposing only a companion.
 */
@ie.h_2
public final class CabinSerialHolder {
    public static final CabinCompanion Companion = new CabinCompanion();
}
