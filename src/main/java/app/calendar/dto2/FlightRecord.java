/*
 * Immutable event record with an id, name, start and end, description and a list of summaries. It
 * is built by a constructor that takes a presence bitmask first and goes on only when all six
 * fields are marked present. Its Companion returns EventSerializer, which is also the element
 * serializer SearchResult uses for its records.
 */
package app.calendar.dto2;

import java.util.List;

import me.b0_2;

@ie.h_2
public final class FlightRecord {
    public final int id;

    public final String name;

    public final de.t_2 start;

    public final de.t_2 end;

    public final String description;

    public final List summaries;
    public static final PassengerCompanion Companion = new PassengerCompanion();
    /**
     * Only the sixth slot, for summaries, holds a serializer, a me.d_2 wrapping
     * ConferenceRoomSerializer; the other five slots are null.
     */
    public static final ie.a_2[] serializers = {null, null, null, null, null, new me.d_2(ConferenceRoomSerializer.INSTANCE, 0)};

    public FlightRecord(int i, int i2, String str, de.t_2 start, de.t_2 end, String str2, List list) {
        // 63 sets bits 0 to 5, one per field, so a mask of 31 (no summaries bit) is reported
        // against EventSerializer's descriptor and throw null stops construction.
        if (63 != (i & 63)) {
            b0_2.m(i, 63, EventSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = i2;
        this.name = str;
        this.start = start;
        this.end = end;
        this.description = str2;
        this.summaries = list;
    }
}
