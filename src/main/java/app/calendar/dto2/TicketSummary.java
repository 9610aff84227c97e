/*
 * Summary entry holding a title, a subtitle and a count. The constructor needs all three low mask
 * bits (7) and takes count before subtitle, so the argument order differs from the field order.
 */
package app.calendar.dto2;

import me.b0_2;

@ie.h_2
public final class TicketSummary {
    public final String title;

    public final String subtitle;

    public final int count;
    public static final ContactCompanion Companion = new ContactCompanion();

    public TicketSummary(int i, String str, int i2, String str2) {
        if (7 != (i & 7)) {
            b0_2.m(i, 7, ConferenceRoomSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.title = str;
        this.subtitle = str2;
        this.count = i2;
    }
}
