/*
 * Serializable enum of four screen visibility states. Its serializer is built on first use by
 * ServiceFactory(7) and read through ScreenVisibilityCompanion.
 */
package app.services.visibility;

import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

import app.services.ServiceFactory;

@Serializable
public enum ScreenVisibility {
    VISIBLE,
    HIDDEN,
    TRANSPARENT,
    SCROLLABLE;

    public static final ScreenVisibilityCompanion Companion = new ScreenVisibilityCompanion();
    // Serializer created lazily on first access
    public static final Object lazySerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ServiceFactory(7));

    private ScreenVisibility() {
    }
}
