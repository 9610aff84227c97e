/*
 * Exposes the shared ChunkSerializer singleton through a serializer() accessor.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ChunkCompanion {
    public final KSerializer serializer() {
        return ChunkSerializer.INSTANCE;
    }
}
