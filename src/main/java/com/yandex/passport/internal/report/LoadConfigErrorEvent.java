/*
 * Defines the shared load_config_error event, whose parent passed to Event is the BadgesEvent
 * singleton instance.
 */
package com.yandex.passport.internal.report;


public final class LoadConfigErrorEvent extends Event {
    public static final LoadConfigErrorEvent INSTANCE = new LoadConfigErrorEvent(BadgesEvent.INSTANCE, "load_config_error");


    public LoadConfigErrorEvent(Event parent, String str) {
        super(parent, str);
    }
}
