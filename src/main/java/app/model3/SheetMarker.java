/*
 * Abstract serializable base extended by CounterBadge and SheetMarkerInstance; its serializer is
 * built lazily from ServiceFactory(19) and published once.
 */
package app.model3;

import app.services.ServiceFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public abstract class SheetMarker {
    public static final SheetMarkerCompanion Companion = new SheetMarkerCompanion();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new ServiceFactory(19));
}
