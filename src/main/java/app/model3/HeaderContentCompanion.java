/*
 * Returns HeaderContentSerializer.INSTANCE, one shared object, as the KSerializer.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class HeaderContentCompanion {
    public final KSerializer serializer() {
        return HeaderContentSerializer.INSTANCE;
    }
}
