/*
 * Defines the shared autologin event, built with a null parent so that other autologin events can
 * hang below it.
 */
package com.yandex.passport.internal.report;


/**
 * Контейнер для событий автологина.
 */
public final class AutologinEvent extends Event {
    public static final AutologinEvent INSTANCE = new AutologinEvent(null, "autologin");

    public AutologinEvent(Event parent, String name) {
        super(parent, name);
    }
}
