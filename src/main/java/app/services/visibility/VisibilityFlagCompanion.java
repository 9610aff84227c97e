/*
 * Returns the enum's lazy serializer, building it on the first call and then reusing it.
 */
package app.services.visibility;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class VisibilityFlagCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) VisibilityFlag.lazySerializer).getValue();
    }
}
