/*
 * Four-value serializable enum whose serializer comes lazily from ServiceFactory(18); PUBLICATION
 * mode lets racing threads run the factory, but all of them see one published value.
 */
package app.model3;

import app.services.ServiceFactory;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.Serializable;

@Serializable
public enum ScrollVisibility {
    VISIBLE, HIDDEN, TRANSPARENT, SCROLLABLE;

    public static final ScrollVisibilityCompanion Companion = new ScrollVisibilityCompanion();
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION,
            new ServiceFactory(18));
}
