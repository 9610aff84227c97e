/*
 * Companion whose serializer() returns the CalendarLayerSerializer singleton.
 */
package app.calendar.dto2;

public final class CurrencyCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CalendarLayerSerializer.INSTANCE;
    }
}
