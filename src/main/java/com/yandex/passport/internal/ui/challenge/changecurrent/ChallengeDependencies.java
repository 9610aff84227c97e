package com.yandex.passport.internal.ui.challenge.changecurrent;

/**
 * Exposes the session provider for the change-current challenge.
 */
public interface ChallengeDependencies {
    gc.a_2 getSessionProvider();
}
