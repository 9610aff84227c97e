/*
 * Companion whose serializer() returns the CalendarLayerNotificationSerializer singleton.
 */
package app.calendar.dto2;

public final class TimeWindowCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return CalendarLayerNotificationSerializer.INSTANCE;
    }
}
