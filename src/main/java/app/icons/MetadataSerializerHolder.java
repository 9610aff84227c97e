/*
 * Returns the shared MetadataSerializer instance typed as a KSerializer.
 */
package app.icons;

import kotlinx.serialization.KSerializer;

public final class MetadataSerializerHolder {
    public final KSerializer serializer() {
        return MetadataSerializer.INSTANCE;
    }
}
