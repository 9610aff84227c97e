/*
 * Companion whose serializer() returns the shared CalendarRequestModelSerializer singleton.
 */
package app.calendar.dto2;

public final class AirlineCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CalendarRequestModelSerializer.INSTANCE;
    }
}
