/*
 * Returns HeaderIconSerializer.INSTANCE, a single shared serializer, on each call.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class HeaderIconCompanion {
    public final KSerializer serializer() {
        return HeaderIconSerializer.INSTANCE;
    }
}
