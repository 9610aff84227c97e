/*
 * Returns the shared EdocSerializer instance as this type's serializer.
 */
package approvals;

import kotlinx.serialization.KSerializer;

public final class TripPointCompanion {
    public final KSerializer serializer() {
        return EdocSerializer.INSTANCE;
    }
}
