/*
 * Returns the shared RouteNameHolderSerializer instance as the serializer for LabelWrapper.
 */
package app.model;

import kotlinx.serialization.KSerializer;

public final class LabelWrapperCompanion {
    public final KSerializer serializer() {
        return RouteNameHolderSerializer.INSTANCE;
    }
}
