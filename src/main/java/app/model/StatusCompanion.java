/*
 * Returns the Status serializer by unwrapping the lazy holder, which builds the serializer on the
 * first call.
 */
package app.model;

import kotlin.Lazy;
import kotlinx.serialization.KSerializer;

public final class StatusCompanion {
    public final KSerializer serializer() {
        return (KSerializer)((Lazy)Status.serializerHolder).getValue();
    }
}
