package com.yandex.passport.sloth.ui;

/**
 * Each get call returns a new handler whose interactor starts out null.
 */
public final class InteractorFactory implements mb.g_2 {
    public final Object get() {
        return new InteractorRequestHandler();
    }
}
