/*
 * Returns the shared ApprovalsContentSerializer instance as this type's serializer.
 */
package approvals;

import kotlinx.serialization.KSerializer;

public final class TripWrapperCompanion {
    public final KSerializer serializer() {
        return ApprovalsContentSerializer.INSTANCE;
    }
}
