/*
 * Returns the shared ResultSerializer instance as this type's serializer.
 */
package approvals;

import kotlinx.serialization.KSerializer;

public final class TripRouteCompanion {
    public final KSerializer serializer() {
        return ResultSerializer.INSTANCE;
    }
}
