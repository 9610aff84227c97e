/*
 * Exposes the session provider that DeleteForeverComponentBuilder.build makes available.
 */
package com.yandex.passport.internal.ui.challenge.delete;

public interface DeleteForeverDependencies {
    javax.inject.Provider getSessionProvider();
}
