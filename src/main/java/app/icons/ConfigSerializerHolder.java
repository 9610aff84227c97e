/*
 * Returns the shared ConfigSerializer instance typed as a KSerializer.
 */
package app.icons;

import kotlinx.serialization.KSerializer;

public final class ConfigSerializerHolder {
    public final KSerializer serializer() {
        return ConfigSerializer.INSTANCE;
    }
}
