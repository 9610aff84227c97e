/*
 * Defines the shared success event, whose parent is the AutologinEvent singleton, so it sits under
 * autologin.
 */
package com.yandex.passport.internal.report;


public final class AutologinSuccessEvent extends Event {

    public static final AutologinSuccessEvent INSTANCE = new AutologinSuccessEvent(AutologinEvent.INSTANCE, "success");

    public AutologinSuccessEvent(Event parent, String str) {
        super(parent, str);
    }
}
