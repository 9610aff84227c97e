/*
 * Three field-free event instances; with no equals override, they differ only by reference.
 */
package com.yandex.passport.internal.ui.bouncer.model;

public final class UiEvent implements UiEventType {
    public static final UiEvent primary = new UiEvent();
    public static final UiEvent secondary = new UiEvent();
    public static final UiEvent tertiary = new UiEvent();
}
