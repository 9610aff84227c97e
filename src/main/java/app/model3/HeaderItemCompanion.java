/*
 * Returns the shared HeaderItemSerializer.INSTANCE; nothing new is created per call.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class HeaderItemCompanion {
    public final KSerializer serializer() {
        return HeaderItemSerializer.INSTANCE;
    }
}
