/*
 * Exposes a session provider; ChangeCurrentComponentBuilder.build returns this type.
 */
package com.yandex.passport.internal.ui.challenge.changecurrent;

public interface ChallengeDependencies {
    javax.inject.Provider getSessionProvider();
}
