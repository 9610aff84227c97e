/*
 * Trip leg with an id, start, end, title and an active flag. It is handled through GapSerializer,
 * which is both its Companion's serializer and SearchResult's element serializer for legs.
 */
package app.calendar.dto2;

import me.b0_2;

@ie.h_2
public final class TripLeg {
    public final int id;

    public final de.t_2 start;

    public final de.t_2 end;

    public final String title;

    public final boolean active;
    public static final AirportCompanion Companion = new AirportCompanion();

    public TripLeg(int i, int i2, de.t_2 start, de.t_2 end, String str, boolean z) {
        // All five low bits must be set (31); a mask of 15 lacks bit 4, the title, and is reported
        // against GapSerializer's descriptor.
        if (31 != (i & 31)) {
            b0_2.m(i, 31, GapSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = i2;
        this.start = start;
        this.end = end;
        this.title = str;
        this.active = z;
    }
}
