/*
 * Companion of TicketSummary returning ConferenceRoomSerializer, also FlightRecord's element
 * serializer for summaries.
 */
package app.calendar.dto2;

public final class ContactCompanion {
    public final kotlinx.serialization.KSerializer serializer() {
        return ConferenceRoomSerializer.INSTANCE;
    }
}
