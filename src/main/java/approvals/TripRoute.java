/*
 * Deserialized route holding a start, an end and a TripPoint. Its constructor requires all three
 * low bits of the seen-fields mask: 7 passes, while 5 raises a missing-field exception.
 */
package approvals;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class TripRoute {
    public static final TripRouteCompanion Companion = new TripRouteCompanion();
    public final int end;
    public final TripPoint point;
    public final int start;

    public TripRoute(int seenFields, int start, int end, TripPoint tripPoint) {
        if (7 != (seenFields & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 7, ResultSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.start = start;
        this.end = end;
        this.point = tripPoint;
    }
}
