/*
 * Defines the shared started event, whose parent is the AutologinEvent singleton, so it sits under
 * autologin.
 */
package com.yandex.passport.internal.report;


public final class AutologinStartedEvent extends Event {

    public static final AutologinStartedEvent INSTANCE = new AutologinStartedEvent(AutologinEvent.INSTANCE, "started");

    public AutologinStartedEvent(Event parent, String str) {
        super(parent, str);
    }
}
