package midaTro;

import kotlinx.serialization.KSerializer;

/**
 * Returns the shared MidaTroContentSerializer instance, the same object on every call.
 */
public final class SerializerHolder {
    public final KSerializer serializer() {
        return MidaTroContent$$serializer.INSTANCE;
    }
}
