/*
 * Returns the shared HeaderSubtitleSerializer.INSTANCE as the KSerializer on every call.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class HeaderSubtitleCompanion {
    public final KSerializer serializer() {
        return HeaderSubtitleSerializer.INSTANCE;
    }
}
