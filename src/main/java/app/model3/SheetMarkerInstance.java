/*
 * Singleton SheetMarker subtype with no fields; INSTANCE is the shared value, and serializer
 * returns a KSerializer built lazily from ServiceFactory(20).
 */
package app.model3;

import app.services.ServiceFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class SheetMarkerInstance extends SheetMarker {
    public static final SheetMarkerInstance INSTANCE = new SheetMarkerInstance();
    /**
     * Hides SheetMarker.serializerDelegate; inside this class the name refers to this field.
     */
    public static final Object serializerDelegate = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new ServiceFactory(20));

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }
}
