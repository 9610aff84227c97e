package app.calendar.dto2;

/**
 * Returns the calendar layer serializer.
 */
public final class CurrencyCompanion {
    public final ie.a_2 serializer() {
        return CalendarLayerSerializer.INSTANCE;
    }
}
