/*
 * Hands out HeaderLayoutSerializer.INSTANCE as the KSerializer, the same object each time.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class HeaderLayoutCompanion {
    public final KSerializer serializer() {
        return HeaderLayoutSerializer.INSTANCE;
    }
}
