/*
 * Defines the shared 2fa_code_loading_failed event, whose parent passed to Event is the
 * PushSubscriptionEvent singleton instance, beside token and notification events.
 */
package com.yandex.passport.internal.report;


public final class TwoFaCodeLoadingFailedEvent extends Event {
    public static final TwoFaCodeLoadingFailedEvent INSTANCE = new TwoFaCodeLoadingFailedEvent(PushSubscriptionEvent.INSTANCE, "2fa_code_loading_failed");


    public TwoFaCodeLoadingFailedEvent(Event parent, String str) {
        super(parent, str);
    }
}
