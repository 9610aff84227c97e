package app.model2;

import kotlinx.serialization.KSerializer;

/**
 * Companion that provides the generated serializer.
 */
public final class ProfileCompanion {
    public final KSerializer serializer() {
        // Returns the shared serializer object; the same one is used as the key serializer of
        // ItemMap.
        return DeletableViewHolder.INSTANCE;
    }
}
