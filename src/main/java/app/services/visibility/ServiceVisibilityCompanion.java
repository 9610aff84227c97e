/*
 * Returns the shared ServiceVisibilitySerializer instance used to encode and decode the record.
 */
package app.services.visibility;

import kotlinx.serialization.KSerializer;

public final class ServiceVisibilityCompanion {
    public final KSerializer serializer() {
        return ServiceVisibilitySerializer.INSTANCE;
    }
}
