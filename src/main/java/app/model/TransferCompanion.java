/*
 * Exposes the shared TransferSerializer singleton through a serializer() accessor.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class TransferCompanion {
    public final KSerializer serializer() {
        return TransferSerializer.INSTANCE;
    }
}
