/*
 * Marker interface without methods, implemented by FailState and LoadingEvent.
 */
package com.yandex.passport.sloth.ui;

public interface UiEvent {
}
