/*
 * Serializable enum of three visibility rules used by ServiceVisibility. Its serializer is built
 * on first use by ServiceFactory(8).
 */
package app.services.visibility;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import app.services.ServiceFactory;

@Serializable
public enum VisibilityFlag {
    YES,
    NO,
    BY_FLAG;

    public static final VisibilityFlagCompanion Companion = new VisibilityFlagCompanion();
    // Serializer created lazily on first access
    public static final Object lazySerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(8));

    private VisibilityFlag() {
    }
}
