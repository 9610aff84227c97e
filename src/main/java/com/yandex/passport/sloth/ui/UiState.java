/*
 * Marker interface; InteractorRequestHandler.dispatch expects its value to also be a
 * SlothActionHandler.
 */
package com.yandex.passport.sloth.ui;

public interface UiState {
}
