/*
 * Returns the shared AppSettingsSerializer instance for kotlinx.serialization lookups.
 */
package app.services.visibility;

import kotlinx.serialization.KSerializer;

public final class AppSettingsSerializerCompanion {
    public final KSerializer serializer() {
        return AppSettingsSerializer.INSTANCE;
    }
}
