/*
 * Returns the shared EntrySerializer instance typed as a KSerializer.
 */
package app.icons;

import kotlinx.serialization.KSerializer;

public final class EntrySerializerHolder {
    public final KSerializer serializer() {
        return EntrySerializer.INSTANCE;
    }
}
