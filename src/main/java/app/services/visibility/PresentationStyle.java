/*
 * Serializable enum of two presentation styles. Its serializer is built on first use by
 * ServiceFactory(6) and read through PresentationStyleCompanion.
 */
package app.services.visibility;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import app.services.ServiceFactory;

@Serializable
public enum PresentationStyle {
    SHEET,
    NAVIGATION_STACK;

    public static final PresentationStyleCompanion Companion = new PresentationStyleCompanion();
    // Serializer created lazily on first access
    public static final Object lazySerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(6));

    private PresentationStyle() {
    }
}
