/*
 * Gives holders of a built component one dependency: the raw javax.inject.Provider returned by
 * getSessionProvider.
 */
package com.yandex.passport.internal.ui.challenge.logout;

public interface LogoutComponent {

  javax.inject.Provider getSessionProvider();
}
