package app.model2;

import kotlinx.serialization.KSerializer;

/**
 * Companion that provides the serializer from {@link ValueSerializerImpl}.
 */
public final class ValueSerializerHolder {

    /**
     * Get the serializer.
     */
    public final KSerializer serializer() {
        // Returns the single shared serializer instance for this companion's class.
        return ValueSerializerImpl.INSTANCE;
    }
}
