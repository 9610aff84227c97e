/*
 * Names the two logout modes, DROP_CLIENT_TOKEN and DROP_X_TOKEN, that
 * LogoutComponentBuilder.behaviour accepts.
 */
package com.yandex.passport.internal.ui.challenge.logout;

public enum LogoutBehaviour {
  DROP_CLIENT_TOKEN,
  DROP_X_TOKEN
}
