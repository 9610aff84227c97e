/*
 * Companion whose serializer() returns the PriceSerializer singleton.
 */
package app.calendar.dto2;

public final class PriceCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return PriceSerializer.INSTANCE;
    }
}
