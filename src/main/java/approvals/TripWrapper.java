/*
 * Payload that wraps a single TripRoute for deserialization. Its constructor checks bit 0 of the
 * seen-fields mask and raises a missing-field exception when the route was not read.
 */
package approvals;

import app.content.Payload;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class TripWrapper implements Payload {
    public static final TripWrapperCompanion Companion = new TripWrapperCompanion();
    public final TripRoute route;

    public TripWrapper(int seenFields, TripRoute tripRoute) {
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, ApprovalsContentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.route = tripRoute;
    }
}
