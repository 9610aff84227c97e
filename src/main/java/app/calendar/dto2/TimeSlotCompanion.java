package app.calendar.dto2;

/**
 * Returns the serializer for time slots.
 */
public final class TimeSlotCompanion {
    public final ie.a_2 serializer() {
        return PerformActionContinuation.INSTANCE;
    }
}
