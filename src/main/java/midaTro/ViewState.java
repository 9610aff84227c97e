/*
 * Base type of the state variants. It exposes a Companion and a lazy serializer built from
 * DependencyFactory(25) in PUBLICATION mode, which is evaluated only when first read.
 */
package midaTro;

import app.callbacks.DependencyFactory;

import kotlin.LazyThreadSafetyMode;


public abstract class ViewState {
    public static final StateCompanion Companion = new StateCompanion();

    public static final Object lazySerializer;

    static {
        lazySerializer = kotlin.LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DependencyFactory(25));
    }
}
