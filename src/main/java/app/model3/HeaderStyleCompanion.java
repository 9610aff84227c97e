/*
 * Returns HeaderStyleSerializer.INSTANCE, one shared serializer, whenever serializer is called.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class HeaderStyleCompanion {
    public final KSerializer serializer() {
        return HeaderStyleSerializer.INSTANCE;
    }
}
