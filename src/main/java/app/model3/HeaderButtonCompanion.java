/*
 * Hands out HeaderButtonSerializer.INSTANCE, the same object on every call.
 */
package app.model3;

import kotlinx.serialization.KSerializer;

public final class HeaderButtonCompanion {
    public final KSerializer serializer() {
        return HeaderButtonSerializer.INSTANCE;
    }
}
