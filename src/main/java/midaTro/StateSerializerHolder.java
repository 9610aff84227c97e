package midaTro;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared MidaTroSuccessSerializer instance, the same object on every call.
 */
public final class StateSerializerHolder {
    public final KSerializer serializer() {
        return MidaTroSuccess$$serializer.INSTANCE;
    }
}
