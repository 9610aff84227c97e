package com.yandex.passport.internal.ui.bouncer.model;

public final class ModelFactory implements javax.inject.Provider {
    public final int kind;

    public ModelFactory(int i) {
        this.kind = i;
    }

    @Override
    public final Object get() {
        // Kind 0 builds the saver of the sign-in page's additional info (the component's provider
        // of it); any other kind builds a loading state factory.
        switch (this.kind) {
            case 0:
                return new AdditionalInfoSaver();
            default:
                return new LoadingStateFactory();
        }
    }
}
