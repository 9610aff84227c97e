/*
 * Marker type with no members, implemented by UiEvent's shared instances.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public interface UiEventType {
}
