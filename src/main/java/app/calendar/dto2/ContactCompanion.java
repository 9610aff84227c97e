package app.calendar.dto2;

/**
 * Returns the serializer for TicketSummary.
 */
public final class ContactCompanion {
    public final ie.a_2 serializer() {
        return ConferenceRoomSerializer.INSTANCE;
    }
}
