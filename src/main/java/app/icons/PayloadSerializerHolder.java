/*
 * Returns the shared PayloadSerializer instance typed as a KSerializer.
 */
package app.icons;

import kotlinx.serialization.KSerializer;

public final class PayloadSerializerHolder {
    public final KSerializer serializer() {
        return PayloadSerializer.INSTANCE;
    }
}
