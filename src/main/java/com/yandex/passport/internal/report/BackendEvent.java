/*
 * Defines the shared backend event with a null parent; other backend events name it as their
 * parent.
 */
package com.yandex.passport.internal.report;


/**
 * Контейнер для событий бекенда.
 */
public final class BackendEvent extends Event {
    public static final BackendEvent INSTANCE = new BackendEvent(null, "backend");

    public BackendEvent(Event parent, String name) {
        super(parent, name);
    }
}
