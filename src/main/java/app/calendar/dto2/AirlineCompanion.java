package app.calendar.dto2;

/**
 * Returns the calendar request model serializer.
 */
public final class AirlineCompanion {
    public final ie.a_2 serializer() {
        return CalendarRequestModelSerializer.INSTANCE;
    }
}
