package com.yandex.passport.internal.ui.bouncer.model;

public final class ModelFactory implements javax.inject.Provider {
    public final int kind;

    public ModelFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        // Kind 0 builds an initial state; any other kind builds a loading state factory.
        switch (this.kind) {
            case 0:
                return new BouncerInitialState();
            default:
                return new LoadingStateFactory();
        }
    }
}
