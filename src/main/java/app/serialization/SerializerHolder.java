package app.serialization;

import kotlinx.serialization.KSerializer;

/**
 * Companion that provides the serializer from {@link CommonSpinnerFactory}.
 */
public final class SerializerHolder {

    /**
     * Get the serializer.
     */
    public final KSerializer serializer() {
        // Serializer for this companion's class; other code must not hold a different instance,
        // since callers rely on this single shared object.
        return CommonSpinnerFactory.INSTANCE;
    }
}
