package app.calendar.dto2;

/**
 * Returns the calendar layer notification serializer.
 */
public final class TimeWindowCompanion {
    public final ie.a_2 serializer() {
        return CalendarLayerNotificationSerializer.INSTANCE;
    }
}
