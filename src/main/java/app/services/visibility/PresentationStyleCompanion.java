/*
 * Returns the enum's lazy serializer, building it on the first call and reusing it afterwards.
 */
package app.services.visibility;

import kotlin.Lazy;

import kotlinx.serialization.KSerializer;

public final class PresentationStyleCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) PresentationStyle.lazySerializer).getValue();
    }
}
