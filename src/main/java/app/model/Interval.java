/*
 * Holds two required label wrappers, begin and finish, plus an optional margin date. Both the
 * missing-field error and the companion use RouteItemSerializer.
 */
package app.model;

import kotlinx.datetime.LocalDate;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Interval {
    public static final IntervalCompanion Companion = new IntervalCompanion();
    public final LabelWrapper begin;
    public final LabelWrapper finish;
    public final LocalDate margin;

    public Interval(int seen, LabelWrapper begin, LabelWrapper finish, LocalDate margin) {
        // Every required field must have been read
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RouteItemSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.begin = begin;
        this.finish = finish;
        // Bit 2 (value 4) marks margin. When that bit is clear, margin is null rather than the
        // passed argument, so a seen value of 3 leaves margin null.
        if ((seen & 4) == 0) {
            this.margin = null;
        }
        else {
            this.margin = margin;
        }
    }
}
