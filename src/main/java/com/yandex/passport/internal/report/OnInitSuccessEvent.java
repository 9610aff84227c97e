/*
 * Defines the shared on_init_success event, whose parent passed to Event is the AmDiagnosticEvent
 * singleton.
 */
package com.yandex.passport.internal.report;


public final class OnInitSuccessEvent extends Event {
    public static final OnInitSuccessEvent INSTANCE = new OnInitSuccessEvent(AmDiagnosticEvent.INSTANCE, "on_init_success");


    public OnInitSuccessEvent(Event parent, String str) {
        super(parent, str);
    }
}
