/*
 * Lists eight states. The serializer sits in a PUBLICATION-mode Kotlin lazy, so racing first calls
 * may each build one, but only one value is kept and returned.
 */
package app.model;

import app.callbacks.DependencyFactory;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.Serializable;

@Serializable
public enum Status {
    DRAFT,
    UNDER_APPROVAL,
    APPROVED,
    VERIFICATION,
    EXECUTING,
    EXECUTED,
    CANCELLED,
    CLOSED;

    public static final StatusCompanion Companion;
    // Serializer is created on first use
    public static final Object serializerHolder;

    static {
        Companion = new StatusCompanion();
        serializerHolder = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DependencyFactory(15));
    }
}
