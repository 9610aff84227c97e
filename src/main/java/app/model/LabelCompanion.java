/*
 * Exposes the shared LabelSerializer singleton through a serializer() accessor.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class LabelCompanion {
    public final KSerializer serializer() {
        return LabelSerializer.INSTANCE;
    }
}
