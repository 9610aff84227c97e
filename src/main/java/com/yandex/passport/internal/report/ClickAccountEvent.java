/*
 * Defines the shared click_account event, whose parent passed to Event is the BadgesEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class ClickAccountEvent extends Event {
    public static final ClickAccountEvent INSTANCE = new ClickAccountEvent(BadgesEvent.INSTANCE, "click_account");


    public ClickAccountEvent(Event parent, String str) {
        super(parent, str);
    }
}
