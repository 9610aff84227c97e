/*
 * Returns the shared ToggleSerializer instance for kotlinx.serialization lookups.
 */
package app.services.visibility;

import kotlinx.serialization.KSerializer;

public final class ToggleCompanion {
    public final KSerializer serializer() {
        return ToggleSerializer.INSTANCE;
    }
}
