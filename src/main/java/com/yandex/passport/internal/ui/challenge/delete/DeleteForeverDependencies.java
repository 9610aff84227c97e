package com.yandex.passport.internal.ui.challenge.delete;

/**
 * Exposes the session provider for the delete-forever challenge.
 */
public interface DeleteForeverDependencies {
    gc.a_2 getSessionProvider();
}
