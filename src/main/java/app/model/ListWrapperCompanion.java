/*
 * Exposes the shared ListWrapperSerializer singleton through a serializer() accessor.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class ListWrapperCompanion {
    public final KSerializer serializer() {
        return ListWrapperSerializer.INSTANCE;
    }
}
