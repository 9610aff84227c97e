/*
 * Result payload with a required list of records and a required list of legs, plus an optional
 * count. The constructor rejects any mask missing bit 0 or bit 1.
 */
package app.calendar.dto2;

import java.util.List;

import me.b0_2;

@ie.h_2
public final class SearchResult {
    public final List records;

    public final List legs;

    public final Integer count;
    public static final BookingCompanion Companion = new BookingCompanion();
    /**
     * Records use EventSerializer elements (FlightRecord), legs use GapSerializer elements
     * (TripLeg), and count has no entry.
     */
    public static final ie.a_2[] serializers = {new me.d_2(EventSerializer.INSTANCE, 0), new me.d_2(GapSerializer.INSTANCE, 0), null};

    public SearchResult(int i, List list, List list2, Integer num) {
        if (3 != (i & 3)) {
            b0_2.m(i, 3, ApiException.INSTANCE.getDescriptor());
            throw null;
        }
        this.records = list;
        this.legs = list2;
        // Bit 2 decides count: mask 3 leaves it null even when num is non-null, while mask 7 keeps
        // num.
        if ((i & 4) == 0) {
            this.count = null;
        } else {
            this.count = num;
        }
    }
}
