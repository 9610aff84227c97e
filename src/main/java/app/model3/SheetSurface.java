/*
 * Two-value serializable enum; its serializer is created lazily from ServiceFactory(17) in
 * PUBLICATION mode and reached through SheetSurfaceCompanion.
 */
package app.model3;

import app.services.ServiceFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum SheetSurface {
    SURFACE_0, SURFACE_100;

    public static final SheetSurfaceCompanion Companion = new SheetSurfaceCompanion();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new ServiceFactory(17));
}
