/*
 * Returns the serializer held in ViewState.lazySerializer, computing it on the first read.
 */
package midaTro;

import kotlinx.serialization.KSerializer;

public final class StateCompanion {
    public final KSerializer serializer() {
        return (KSerializer) ((kotlin.Lazy) ViewState.lazySerializer).getValue();
    }
}
