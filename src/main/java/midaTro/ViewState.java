package midaTro;

import app.callbacks.DependencyFactory;

import app.unsigned.LazyThreadSafetyMode;

import serialization.Serializable;

@Serializable
public abstract class ViewState {
    public static final StateCompanion Companion = new StateCompanion();

    public static final Object lazySerializer;

    static {
        lazySerializer = hc.a_2.c(LazyThreadSafetyMode.PUBLICATION, new DependencyFactory(25));
    }
}
