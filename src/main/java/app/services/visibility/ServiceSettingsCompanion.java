/*
 * Returns the shared ServiceSettingsSerializer instance for kotlinx.serialization lookups.
 */
package app.services.visibility;

import kotlinx.serialization.KSerializer;

public final class ServiceSettingsCompanion {
    public final KSerializer serializer() {
        return ServiceSettingsSerializer.INSTANCE;
    }
}
