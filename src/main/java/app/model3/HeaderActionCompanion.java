/*
 * Returns the shared HeaderActionSerializer.INSTANCE whenever serializer is called.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class HeaderActionCompanion {
    public final KSerializer serializer() {
        return HeaderActionSerializer.INSTANCE;
    }
}
