package com.yandex.passport.internal.report;


/**
 * Контейнер для событий, связанных с диплинком.
 */
public final class DeeplinkEvent extends Event {
    /**
     * Has no parent; the slider container and several leaf events nest under it.
     */
    public static final DeeplinkEvent INSTANCE = new DeeplinkEvent(null, "deeplink");

    public DeeplinkEvent(Event parent, String name) {
        super(parent, name);
    }
}
