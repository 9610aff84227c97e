/*
 * Provider whose get builds a new InteractorRequestHandler on every call, so handlers never share
 * an interactor.
 */
package com.yandex.passport.sloth.ui;

public final class InteractorFactory implements javax.inject.Provider {
    public final Object get() {
        return new InteractorRequestHandler();
    }
}
